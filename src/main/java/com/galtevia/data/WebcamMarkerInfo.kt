/*
 * Pairs a webcam with its loaded marker bitmap; equality and hashing follow only the wrapped
 * webcam, so the bitmap state never affects set lookups.
 */
package com.galtevia.data

import android.graphics.Bitmap

data class WebcamMarkerInfo(
	val webcamInfo: WebcamInfo,
	var isBitmapLoaded: Boolean,
	var webcamImage: Bitmap?
) {

	override fun equals(other: Any?) =
			this === other || this.javaClass == other?.javaClass &&
					this.webcamInfo == (other as WebcamMarkerInfo).webcamInfo
	override fun hashCode() = webcamInfo.hashCode()
}
