package com.galtevia.service

import android.content.SharedPreferences

/**
 * The state of the user's usage session: a session goes on while the app is used at least every
 * [SESSION_TIMEOUT_MILLIS]; update() marks use now.
 */
class SessionState(private val preferences: SharedPreferences) {
    var sessionStart = 0L
    var lastUpdate = 0L

    /** Marks use now; a new session starts when [restart] is set or the last use is too old. */
    fun update(restart: Boolean) {
        val now = System.currentTimeMillis()
        val last = preferences.getLong(KEY_LAST_UPDATE, 0L)
        if (restart || last == 0L || now - last > SESSION_TIMEOUT_MILLIS) {
            sessionStart = now
            preferences.edit().putLong(KEY_SESSION_START, now).apply()
        } else {
            sessionStart = preferences.getLong(KEY_SESSION_START, now)
        }
        lastUpdate = now
        preferences.edit().putLong(KEY_LAST_UPDATE, now).apply()
    }

    companion object {
        const val SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L
        private const val KEY_LAST_UPDATE = "session_last_update"
        private const val KEY_SESSION_START = "session_start"
    }
}
