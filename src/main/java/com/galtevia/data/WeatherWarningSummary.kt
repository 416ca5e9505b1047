/*
 * Moves a combined weather warning summary between components, either through an Android Parcel or
 * built from a JSON object. writeToParcel and CREATOR must stay in lockstep: fields are written
 * and read in the same order, with enums carried as their names, so reordering one side corrupts
 * the other. fromJson reads the enums from short keys through instanceOf, and turns the three
 * optional arrays into string lists via jsonArrayToStringList.
 */
package com.galtevia.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.JvmField

/**
 * Contains weather warning data, combined from several warnings.
 */
data class WeatherWarningSummary(
    val headline1: String,
    val headline2: String,
    val severity: Severity,
    val label: Label,
    val hazardType: HazardType,
    val numWarnings: Int,
    val providers: List<String>,
    val senders: List<String>,
    val disclaimers: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headline1)
        dest.writeString(headline2)
        // Enums travel as their name strings and are rebuilt with valueOf in createFromParcel, so
        // a name missing from the enum there throws.
        dest.writeString(severity.name)
        dest.writeString(label.name)
        dest.writeString(hazardType.name)
        dest.writeInt(numWarnings)
        dest.writeStringList(providers)
        dest.writeStringList(senders)
        dest.writeStringList(disclaimers)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<WeatherWarningSummary> =
                object : Parcelable.Creator<WeatherWarningSummary> {

                    override fun createFromParcel(parcel: Parcel): WeatherWarningSummary {
                        // Values are read in exactly the order writeToParcel wrote them; the
                        // non-null assertions rely on every string and list having been written
                        // non-null.
                        return WeatherWarningSummary(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                Severity.valueOf(parcel.readString()!!),
                                Label.valueOf(parcel.readString()!!),
                                HazardType.valueOf(parcel.readString()!!),
                                parcel.readInt(),
                                parcel.createStringArrayList()!!,
                                parcel.createStringArrayList()!!,
                                parcel.createStringArrayList()!!)
                    }

                    override fun newArray(size: Int): Array<WeatherWarningSummary?> = arrayOfNulls(size)
                }

        /**
         * A null array yields an empty list, and blank entries are dropped, so ["A", "", " "]
         * becomes ["A"].
         */
        private fun jsonArrayToStringList(array: JSONArray?): List<String> {
            if (array == null) return emptyList()
            val stringList = mutableListOf<String>()
            for (i in 0 until array.length()) {
                val s = array.optString(i)
                if (s != null && !s.isBlank()) stringList.add(s)
            }
            return stringList
        }

        /**
         * getString and getInt throw JSONException when headline1, headline2, s, l, ht or num is
         * absent, while the three list keys may be missing.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): WeatherWarningSummary {
            return WeatherWarningSummary(
                json.getString("headline1"),
                json.getString("headline2"),
                Severity.instanceOf(json.getString("s")),
                Label.instanceOf(json.getString("l")),
                HazardType.instanceOf(json.getString("ht")),
                json.getInt("num"),
                jsonArrayToStringList(json.optJSONArray("providers")),
                jsonArrayToStringList(json.optJSONArray("senders")),
                jsonArrayToStringList(json.optJSONArray("disclaimers")))
        }
    }
}
