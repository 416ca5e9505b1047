package app.main

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import com.galtevia.main.ActivityMain

/**
 * Moves the bottom bar from bottom margin [fromMargin] down out of sight ([hide]) or back to 0 by
 * changing its bottom margin.
 */
class BottomMarginAnimation(val hide: Boolean, val activity: ActivityMain, val fromMargin: Int) : Animation() {
    private val toMargin = if (hide) -activity.bottomBarHeight else 0

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val bar = activity.bottomBar
        val params = bar.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = fromMargin + ((toMargin - fromMargin) * interpolatedTime).toInt()
        bar.layoutParams = params
    }

    override fun willChangeBounds(): Boolean = true
}
