package com.galtevia.favorites

import android.content.SharedPreferences
import com.galtevia.service.RemoteConfigService

/**
 * Which micro announcements (remote config "MICRO_ANNOUNCEMENTS") have been shown, and when the
 * last one was: one that was acted on is not shown again.
 */
class AnnouncementDisplayTracker(val remoteConfig: RemoteConfigService, val preferences: SharedPreferences) {
    val lastDisplayTime: Long
        get() = preferences.getLong(KEY_LAST_DISPLAY_TIME, 0L)

    fun markAnnouncementDisplayed(id: String) {
        val ids = preferences.getStringSet(KEY_DISPLAYED, emptySet())!!.toMutableSet()
        ids.add(id)
        preferences.edit().putStringSet(KEY_DISPLAYED, ids)
            .putLong(KEY_LAST_DISPLAY_TIME, System.currentTimeMillis()).apply()
    }

    companion object {
        const val KEY_DISPLAYED = "DISPLAYED_ANNOUNCEMENTS"
        const val KEY_LAST_DISPLAY_TIME = "LAST_DISPLAY_TIME"
    }
}
