package search.callbacks

import android.content.SharedPreferences
import com.galtevia.data.Position

/**
 * What the search map keeps between its uses: the last camera position and zoom, and whether the
 * map has been set up once.
 */
class MapPreferences(private val preferences: SharedPreferences) {

    var isMapInitialized: Boolean
        get() = preferences.getBoolean("map_initialized", false)
        set(value) = preferences.edit().putBoolean("map_initialized", value).apply()

    fun setLastMapPosition(position: Position) {
        preferences.edit()
            .putString("last_map_latitude", position.latitude.toString())
            .putString("last_map_longitude", position.longitude.toString())
            .apply()
    }

    fun setLastMapZoom(zoom: Float) {
        preferences.edit().putFloat("last_map_zoom", zoom).apply()
    }
}
