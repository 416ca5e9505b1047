package unnamed

import android.content.SharedPreferences

/**
 * The spots opened last, newest first, as ids kept in the preferences. The spot screen moves a spot
 * to the front when its forecast first shows (SpotScreenAction); the map's search panel is handed it.
 */
class LastVisitedSpotService(private val preferences: SharedPreferences) {
    /** The ids, newest first. */
    val recentSpotIds: List<String>
        get() = preferences.getString(KEY, "")!!.split(',').filter { it.isNotEmpty() }

    /** Puts [spotId] first; an id already in the list moves rather than standing twice. */
    fun visited(spotId: String) {
        val ids = ArrayList(recentSpotIds)
        ids.remove(spotId)
        ids.add(0, spotId)
        preferences.edit().putString(KEY, ids.joinToString(",")).apply()
    }

    private companion object {
        const val KEY = "recent_spots"
    }
}
