package app.main

import android.view.View
import android.view.animation.Animation
import com.galtevia.main.ActivityMain

/** Runs [before] when the bar animation starts; at its end sets the bar's visibility and runs [after]. */
class VisibilityAnimationListener(
    private val before: Runnable?,
    private val hide: Boolean,
    private val activity: ActivityMain,
    private val after: Runnable?,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (!hide) activity.bottomBar.visibility = View.VISIBLE
        before?.run()
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.bottomBar.visibility = if (hide) View.GONE else View.VISIBLE
        after?.run()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
