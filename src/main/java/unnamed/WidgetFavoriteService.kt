package unnamed

import android.content.SharedPreferences
import com.galtevia.service.WidgetType

/** The spots shown by the home-screen widgets, one list per widget type. */
class WidgetFavoriteService(private val preferences: SharedPreferences) {
    fun getFavorites(type: WidgetType): List<String> =
        preferences.getString(key(type), "")!!.split(',').filter { it.isNotEmpty() }

    fun setFavorites(type: WidgetType, spotIds: List<String>) {
        preferences.edit().putString(key(type), spotIds.joinToString(",")).apply()
    }

    fun hasWidgets(): Boolean = WidgetType.entries.any { getFavorites(it).isNotEmpty() }

    private fun key(type: WidgetType) = "WIDGET_FAVORITES_$type"
}
