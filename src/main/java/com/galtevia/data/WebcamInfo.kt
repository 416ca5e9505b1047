/*
 * Holds one webcam record parsed from a compact JSON object, with three image sizes, and passes it
 * between Android components as a Parcelable. fromJson builds instances from JSON. writeToParcel
 * and Creator.createFromParcel must write and read the fields in the same order, with an int flag
 * before each nullable number. Equality and hashing use only url, so two records with the same url
 * count as one webcam.
 */
package com.galtevia.data

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

data class WebcamInfo(
	val name: String,
	val description: String,
	val distance: Double?,
	val position: Position,
	val url: String,
	val imgSmall: ImageData,
	val imgMedium: ImageData,
	val imgLarge: ImageData,
	val copyright: String,
	val updatedMillis: Long?
) : Parcelable {

	val imageToUse: ImageData
		get() = getImageSmallerThan(3000, 3000)

	/**
	 * Images from largest to smallest, skipping any wider or taller than 3000.
	 */
	fun getFilteredImages(): ArrayList<ImageData> =
		arrayListOf(imgLarge, imgMedium, imgSmall).filterTo(ArrayList()) { it.width <= 3000 && it.height <= 3000 }

	/**
	 * Returns the first of large, medium and small that fits both limits, and falls back to small
	 * even if it is too big; for example, a large image of 4000x3000 fails the width check, so a
	 * medium one of 1600x1200 is chosen.
	 */
	private fun getImageSmallerThan(maxWidth: Int, maxHeight: Int) =
		arrayOf(imgLarge, imgMedium, imgSmall)
			.firstOrNull { it.height <= maxHeight && it.width <= maxWidth }
			?: imgSmall

	override fun equals(other: Any?) =
		if (this === other) true
		else if (javaClass != other?.javaClass) false
		else url == (other as WebcamInfo).url

	override fun hashCode() = url.hashCode()

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(name)
		writeString(description)
		// A 0 or 1 flag marks whether a double follows, and createFromParcel reads the same flag
		// to restore null.
		if (distance == null) writeInt(0)
		else {
			writeInt(1)
			writeDouble(distance)
		}
		writeSerializable(position)
		writeString(url)
		imgSmall.writeToParcel(dest, flags)
		imgMedium.writeToParcel(dest, flags)
		imgLarge.writeToParcel(dest, flags)
		writeString(copyright)
		if (updatedMillis == null) writeInt(0)
		else {
			writeInt(1)
			writeLong(updatedMillis)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WebcamInfo> = Creator()

		/**
		 * A missing or NaN dist becomes null. The updated value is in seconds, so 1500 gives
		 * 1500000 ms, and a missing, zero or negative value gives null.
		 */
		@Throws(JSONException::class)
		fun fromJson(json: JSONObject): WebcamInfo =
			WebcamInfo(
				name = json.getString("n"),
				description = json.getString("desc"),
				distance = json.optDouble("dist").takeIf { !it.isNaN() },
				position = Position(json.getDouble("lat"), json.getDouble("lon")),
				url = json.getString("url"),
				imgSmall = ImageData.fromJson(json, "img_s"),
				imgMedium = ImageData.fromJson(json, "img_m"),
				imgLarge = ImageData.fromJson(json, "img_l"),
				copyright = json.getString("copyright"),
				updatedMillis = json.optLong("updated").let { timeSecs ->
					if (timeSecs > 0) timeSecs * 1000 else null
				}
			)
	}

	class Creator : Parcelable.Creator<WebcamInfo> {
		override fun createFromParcel(source: Parcel) =
			WebcamInfo(
				source.readString()!!,
				source.readString()!!,
				if (source.readInt() == 0) null else source.readDouble(),
				source.readSerializable() as Position,
				source.readString()!!,
				ImageData.CREATOR.createFromParcel(source),
				ImageData.CREATOR.createFromParcel(source),
				ImageData.CREATOR.createFromParcel(source),
				source.readString()!!,
				if (source.readInt() == 0) null else source.readLong()
			)

		override fun newArray(size: Int) = arrayOfNulls<WebcamInfo>(size)
	}
}
