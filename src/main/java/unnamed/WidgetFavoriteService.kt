package unnamed

import android.content.SharedPreferences
import com.galtevia.data.KeyValue
import com.galtevia.service.WidgetType

/**
 * The spots shown by the home-screen widgets, one list per widget type. Each entry keys a widget id
 * (as a string) to the spot id it shows.
 */
class WidgetFavoriteService(private val preferences: SharedPreferences) {
    fun getWidgetEntries(type: WidgetType): MutableList<KeyValue> =
        preferences.getString(key(type), "")!!.split(',').filter { it.contains('=') }
            .map { KeyValue(it.substringBefore('='), it.substringAfter('=')) }.toMutableList()

    /** A later entry for the same widget id replaces an earlier one. */
    fun saveWidgetEntries(entries: List<KeyValue>, type: WidgetType) {
        val byId = LinkedHashMap<String, String>()
        for (entry in entries) byId[entry.id] = entry.name
        preferences.edit().putString(key(type), byId.entries.joinToString(",") { it.key + "=" + it.value }).apply()
    }

    fun getWidgetIds(type: WidgetType): List<Int> = getWidgetEntries(type).map { it.id.toInt() }

    fun getSpotId(widgetId: Int, type: WidgetType): String? =
        getWidgetEntries(type).lastOrNull { it.id == widgetId.toString() }?.name

    fun removeWidget(widgetId: Int, type: WidgetType) {
        saveWidgetEntries(getWidgetEntries(type).filter { it.id != widgetId.toString() }, type)
    }

    /** The spot ids of the widgets of this type. */
    fun getFavorites(type: WidgetType): List<String> = getWidgetEntries(type).map { it.name }

    fun getWidgetValues(type: WidgetType): List<String> = getFavorites(type)

    fun hasWidgets(): Boolean = WidgetType.entries.any { getFavorites(it).isNotEmpty() }

    private fun key(type: WidgetType) = "WIDGET_FAVORITES_$type"
}
