package com.galtevia.service

import android.content.Context

/** The user's usage session (see [SessionState]); active once a session has run for a while. */
class UsageSessionService(context: Context) {
    val state: Any = SessionState(context.getSharedPreferences("usage_session", Context.MODE_PRIVATE))

    /** A session is active when it has lasted at least [ACTIVE_AFTER_MILLIS]. */
    fun isActive(): Boolean {
        val s = state as SessionState
        return s.sessionStart > 0 && s.lastUpdate - s.sessionStart >= ACTIVE_AFTER_MILLIS
    }

    companion object {
        const val ACTIVE_AFTER_MILLIS = 60 * 1000L
    }
}
