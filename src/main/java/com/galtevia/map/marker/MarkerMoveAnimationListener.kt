/*
 * On each animation frame, replaces the marker's stored info with one whose clipping rect is
 * raised by the animated fraction of its height. It then updates the marker and refreshes the
 * differ's visible rects.
 */
package com.galtevia.map.marker

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.RemoteException
import app.coroutines.x_2
import r6.d_2

/** Moves the clipping rect and the anchor of a marker along with the animated value. */
class MarkerMoveAnimationListener(
    private val startRect: Rect,
    private val info: MarkerInfo,
    private val differ: MapMarkerDiffer,
    private val change: MapMarkerChange,
    private val marker: d_2) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val tmpRect = Rect(startRect.left, startRect.top, startRect.right, startRect.bottom)
        // A height of 40 at animated value 0.5 gives an offset of -20, lifting the rect 20 pixels,
        // while startRect itself stays unchanged.
        tmpRect.offset(
            0,
            (-startRect.height().toFloat() * animation.animatedValue as Float).toInt())
        val tmpInfo =
            MarkerInfo(info.marker, info.mapMarkerProps, tmpRect)
        differ.markerStore.migrationsByStartVersion[change.mapMarker.markerId] = tmpInfo
        val destY = change.markerOptions.e
        val baseY = change.markerOptions.f
        val progress = baseY + (animation.animatedValue as Float)
        try {
            marker.a.zzq(destY, progress)
        } catch (e: RemoteException) {
            throw x_2(e, 6)
        }
        // Read last so the recomputed rects include the entry just replaced.
        differ.visibleMarkers
    }

}
