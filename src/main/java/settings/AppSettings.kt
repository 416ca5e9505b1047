package settings

import android.content.SharedPreferences

/** App-wide stored state kept in the default preferences: which announcements were closed, and until when. */
class AppSettings(val preferences: SharedPreferences) {

    /** Announcement id to the time (ms) from which a closed announcement may show again. */
    fun announcementCloseTimes(): Map<String, Long> {
        val result = HashMap<String, Long>()
        for (entry in preferences.getStringSet(KEY_CLOSE_TIMES, emptySet())!!) {
            val at = entry.lastIndexOf('=')
            if (at > 0) entry.substring(at + 1).toLongOrNull()?.let { result[entry.substring(0, at)] = it }
        }
        return result
    }

    fun closedAnnouncementIds(): Set<String> = preferences.getStringSet(KEY_CLOSED_IDS, emptySet())!!

    /** Closes an announcement for good, or until [showAgainAt] when given. */
    fun closeAnnouncement(id: String, showAgainAt: Long?) {
        if (showAgainAt == null) {
            preferences.edit().putStringSet(KEY_CLOSED_IDS, closedAnnouncementIds() + id).apply()
        } else {
            val times = announcementCloseTimes() + (id to showAgainAt)
            preferences.edit().putStringSet(KEY_CLOSE_TIMES, times.map { "${it.key}=${it.value}" }.toSet()).apply()
        }
    }

    /** Forgets which announcements were closed, so they show again. */
    fun reset() {
        preferences.edit().remove(KEY_CLOSED_IDS).remove(KEY_CLOSE_TIMES).apply()
    }

    companion object {
        private const val KEY_CLOSED_IDS = "preference_key_closed_announcements"
        private const val KEY_CLOSE_TIMES = "preference_key_announcement_close_times"
    }
}
