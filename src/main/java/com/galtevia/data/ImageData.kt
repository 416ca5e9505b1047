/*
 * Holds an image URL with its height and width, and moves it through Android parcels or reads it
 * from JSON. Parcel writing and reading follow one fixed field order, and the companion object
 * provides both the parcel creator and a JSON reader keyed by a prefix.
 */
package com.galtevia.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * Image metadata.
 */
data class ImageData(val url: String, val height: Int, val width: Int) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes url, height and width in the same order that createFromParcel reads them back.
     * Changing one order without the other swaps the two sizes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(height)
        dest.writeInt(width)
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String = "ImageData(url=$url, height=$height, width=$width)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageData> {
            override fun createFromParcel(source: Parcel): ImageData {
                return ImageData(source.readString()!!, source.readInt(), source.readInt())
            }
            override fun newArray(size: Int): Array<ImageData?> = arrayOfNulls(size)
        }

        /**
         * Reads the url from [prefix] and the size from `<prefix>_height` and `<prefix>_width`.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject, prefix: String): ImageData {
            // With prefix "img", the keys read are "img", "img_height" and "img_width". A missing
            // key or a value that is not an integer throws JSONException.
            val url = json.getString(prefix)
            val height = json.getInt(prefix + "_height")
            val width = json.getInt(prefix + "_width")
            return ImageData(url, height, width)
        }
    }
}
