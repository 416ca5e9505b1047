package insets

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Window insets for views drawn under the system bars. */
object InsetsUtils {
    /** Pads [view] at the top by the status bar's height as the window reports it. */
    @JvmStatic
    fun applySystemInsets(view: View, activity: Activity) {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
