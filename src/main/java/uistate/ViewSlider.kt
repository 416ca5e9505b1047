/*
 * Moves a view's left margin from its current value to the target. With a duration this runs as a
 * MarginAnimation; with zero it happens at once. The listener gets onStart and then onEnd either
 * way.
 */
package uistate

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.nortevio.AnimationVisibilityListener
import app.widget3.MarginAnimation

/** Slides a view sideways by animating its left margin. */
object ViewSlider {
    @JvmStatic
    fun slideTo(view: View, leftMargin: Int, duration: Long, listener: AnimationVisibilityListener) {
        // Layout params without margins count as a start of 0.
        val from = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val animation = MarginAnimation(view, from, leftMargin, 0)
        animation.duration = duration
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = listener.onStart()
            override fun onAnimationEnd(animation: Animation) = listener.onEnd()
            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Zero duration calls the listener directly, in the same order, before returning.
        if (duration == 0L) {
            listener.onStart()
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.leftMargin = leftMargin
                // The params are assigned back so the view lays out again with the new margin.
                view.layoutParams = params
            }
            listener.onEnd()
        } else {
            view.startAnimation(animation)
        }
    }
}
