package com.galtevia.map.marker

import android.animation.ValueAnimator
import android.os.RemoteException
import app.coroutines.x_2
import kotlin.math.min
import r6.d_2

/** This is the listener used to execute marker fade out and fade in animations. */
class MarkerAnimationListener(
    private val markers: ArrayList<d_2>,
    private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Mode 0 sets every marker's alpha to the animated value. Any other mode can only lower alpha,
     * never raise it.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            // Set the alpha to the animated value
            0 -> {
                for (marker in markers) {
                    marker.b(animator.animatedValue as Float)
                }
            }
            // Take the minimum of the current alpha and the animated value
            else -> {
                for (marker in markers) {
                    // Example: current alpha 0.4 and animated value 0.7 leave the alpha at 0.4.
                    val alpha = try {
                        marker.a.zzd()
                    } catch (e: RemoteException) {
                        throw x_2(e, 6)
                    }
                    marker.b(min(alpha, animator.animatedValue as Float))
                }
            }
        }
    }
}
