package ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Screen helpers: density of the screen and whether the device is a tablet (large screen).
 */
object UiUtils {
    @JvmStatic
    val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
