/*
 * Holds one weather warning, built from a compact JSON object by fromJson and passed between
 * Android components as a Parcelable. fromJson turns ISO-8601 timestamps into epoch milliseconds
 * and short keys into enum values. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, or values shift into the wrong properties.
 */
package com.galtevia.data

import android.os.Parcel
import android.os.Parcelable
import unnamed.IsoDateParser
import org.json.JSONObject

data class WeatherWarningEntry(
    val validFrom: Long,
    val validTo: Long?,
    val received: Long,
    val sent: Long,
    val severity: Severity,
    val urgency: Urgency,
    val certainty: Certainty,
    val label: Label,
    val hazardType: HazardType,
    val sender: String?,
    val provider: String?,
    val headline: String?,
    val description: String?,
    val instructions: String?,
    val event: String?,
    val disclaimer: String?
) : Parcelable {

    /**
     * An int flag of 0 means validTo was null and no long follows. The !! on the five enum reads
     * holds because writeToParcel always writes a non-null name for each.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!.let { Severity.valueOf(it) },
        parcel.readString()!!.let { Urgency.valueOf(it) },
        parcel.readString()!!.let { Certainty.valueOf(it) },
        parcel.readString()!!.let { Label.valueOf(it) },
        parcel.readString()!!.let { HazardType.valueOf(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeLong(validFrom)
        // Write null flag since writeLong cannot write nullable values
        writeInt(if (validTo == null) 0 else 1)
        // The long is written only when the flag is 1, matching the conditional read in the parcel
        // constructor.
        validTo?.let { writeLong(it) }
        writeLong(received)
        writeLong(sent)
        // Enums are stored by name and restored with valueOf, so a name missing from the enum
        // makes reading fail.
        writeString(severity.name)
        writeString(urgency.name)
        writeString(certainty.name)
        writeString(label.name)
        writeString(hazardType.name)
        // Nullable strings go through writeString as they are, and readString returns them as null
        // again.
        writeString(sender)
        writeString(provider)
        writeString(headline)
        writeString(description)
        writeString(instructions)
        writeString(event)
        writeString(disclaimer)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherWarningEntry> = object : Parcelable.Creator<WeatherWarningEntry> {
            override fun createFromParcel(parcel: Parcel): WeatherWarningEntry {
                return WeatherWarningEntry(parcel)
            }

            override fun newArray(size: Int): Array<WeatherWarningEntry?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Missing required keys make getString throw JSONException. An empty or absent "valid_to"
         * gives a null validTo. The optional text fields use optString, which yields an empty
         * string rather than null for absent keys.
         */
        fun fromJson(obj: JSONObject) = WeatherWarningEntry(
            validFrom = IsoDateParser.parseIso8601(obj.getString("valid_from"), true).timeInMillis,
            validTo = obj.optString("valid_to").takeIf { it.isNotEmpty() }?.let { IsoDateParser.parseIso8601(it, true).timeInMillis },
            received = IsoDateParser.parseIso8601(obj.getString("rec"), true).timeInMillis,
            sent = IsoDateParser.parseIso8601(obj.getString("sent"), true).timeInMillis,
            severity = Severity.instanceOf(obj.getString("s")),
            urgency = Urgency.instanceOf(obj.getString("u")),
            certainty = Certainty.instanceOf(obj.getString("ce")),
            sender = obj.optString("sender"),
            provider = obj.optString("provider"),
            label = Label.instanceOf(obj.getString("l")),
            hazardType = HazardType.instanceOf(obj.getString("ht")),
            headline = obj.optString("h"),
            description = obj.optString("d"),
            instructions = obj.optString("i"),
            event = obj.optString("ev"),
            disclaimer = obj.optString("disc")
        )
    }
}
