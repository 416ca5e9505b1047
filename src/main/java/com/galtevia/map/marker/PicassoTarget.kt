/*
 * Receives image-load callbacks for one webcam marker. At each stage it copies that webcam's info
 * into the controller's map and passes all known infos to w3_2.a. Equality and hashing rest only
 * on the webcam id, so targets for the same id count as one.
 */
package com.galtevia.map.marker

import android.graphics.Bitmap
import androidx.appcompat.widget.w3_2
import com.galtevia.data.WebcamMarkerInfo
import imaging.BitmapTarget

class PicassoTarget(
    private val webcamId: String?,
    private val webcamMarkerInfos: Map<String, WebcamMarkerInfo>,
    private val webcamMarkerController: w3_2
) : BitmapTarget {

    /**
     * The !! throws NullPointerException at construction for a null id, so the callbacks, equals
     * and hashCode never see one.
     */
    private val key: String = webcamId!!

    override fun onPrepareLoad() {
        (webcamMarkerController.f as MutableMap<String?, WebcamMarkerInfo?>)[webcamId] = webcamMarkerInfos[webcamId]
        w3_2.a(webcamMarkerController, webcamMarkerInfos.values)
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // The image is stored first and the loaded flag second, so w3_2.a below sees both
        // together.
        val webcamMarkerInfo = webcamMarkerInfos[webcamId]
        webcamMarkerInfo?.setWebcamImage(bitmap)
        val webcamMarkerInfo2 = webcamMarkerInfos[webcamId]
        webcamMarkerInfo2?.setBitmapLoaded(true)
        (webcamMarkerController.f as MutableMap<String?, WebcamMarkerInfo?>)[webcamId] = webcamMarkerInfos[webcamId]
        w3_2.a(webcamMarkerController, webcamMarkerInfos.values)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (javaClass != obj?.javaClass) {
            return false
        }
        return key == (obj as PicassoTarget).key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
