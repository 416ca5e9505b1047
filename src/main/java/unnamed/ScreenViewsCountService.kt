package unnamed

import android.app.Activity
import android.content.SharedPreferences

/** Counts the screens the user opens (for prompts that wait for enough use). */
class ScreenViewsCountService(private val preferences: SharedPreferences) {
    var activity: Activity? = null

    val count: Int get() = preferences.getInt(KEY, 0)

    fun registerScreenView() {
        preferences.edit().putInt(KEY, count + 1).apply()
    }

    fun countScreenView() = registerScreenView()

    companion object {
        private const val KEY = "screen_views_count"
    }
}
