/*
 * Models a spot whose identity is its spotId alone: equality, hashing and toString use only that
 * id, so changing the mutable fields never moves a Spot within a set or map. Expiry is handed to
 * the held ApiTimeData. Completeness needs API-sourced time data plus a timezone.
 */
package com.galtevia.data

import java.io.Serializable
import java.util.TimeZone
import java.util.regex.Pattern

data class Spot(
    val spotId: String,
    val name: String,
    val apiTimeData: ApiTimeData = ApiTimeData(),
) :
    Serializable, IExpireable {

    companion object {
        /** Writes and reads Spot as JSON in the app's caches (kotlinx Json). */
        @JvmStatic
        fun serializer(): kotlinx.serialization.KSerializer<Spot> = GsonJsonSerializer(Spot::class.java)

        private const val serialVersionUID = 8918772103695485614L

        private const val VALID_SPOT_ID_PATTERN = "[a-zA-Z0-9]+"

        @JvmStatic
        fun isValid(spotId: String): Boolean {
            // The whole id must be ASCII letters or digits, so "" or "ab-1" is invalid.
            return Pattern.compile(VALID_SPOT_ID_PATTERN).matcher(spotId).matches()
        }

        private const val VALID_KEYWORD_PATTERN = "[_\\-a-zA-Z0-9\\.]+"

        @JvmStatic
        fun isValidKeyword(keyword: String?): Boolean {
            // A null keyword is invalid; "north.beach-2" passes, "north beach" fails on the space.
            return keyword?.let {
                Pattern.compile(VALID_KEYWORD_PATTERN)
                    .matcher(it)
                    .matches()
            } ?: false
        }
    }

    var position: Position? = null
    var country: String? = null
    var countryId: Int = 0
    var abbreviation: String? = null
    var region: String? = null
    var regionId: Int = 0
    var elevation: Double = 0.0
    var keyword: String? = null
    var olsonTimezone: String? = null

    var features: SpotFeatures = SpotFeatures.fromTagsOnly(emptySet())
    var tags: Set<String> = LinkedHashSet<String>()

    /**
     * A null olsonTimezone falls back to UTC; an unrecognised id gives GMT.
     */
    val timeZone: TimeZone
        get() = TimeZone.getTimeZone(olsonTimezone ?: "UTC")

    val isComplete: Boolean
        get() = apiTimeData.isFromApi && !olsonTimezone.isNullOrEmpty()

    /** The Java callers' name for [isComplete]. */
    fun hasTimeZone(): Boolean = isComplete

    /** As its Java twin answered: whether the time data has expired. */
    fun isApiTimeAvailable(): Boolean = apiTimeData.isExpired()

    override fun isExpired(): Boolean = apiTimeData.isExpired()

    override fun expire() {
        apiTimeData.expire()
    }

    override fun toString(): String {
        return spotId
    }

    override fun hashCode(): Int {
        return spotId.hashCode()
    }

    /**
     * The exact class must match, so a subclass instance never equals a Spot.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return spotId == (other as Spot).spotId
    }
}
