package com.galtevia.service

import android.content.Context
import com.galtevia.data.announcement.Announcement
import settings.AppSettings

/** The announcements the app may show at start: sources[0] are the app's own, sources[1] those from the server. */
class AnnouncementService(val context: Context, val preferences: Any) {

    /** A list of announcements that can be replaced as a whole. */
    class Source {
        @Volatile
        private var announcements: List<Announcement> = emptyList()

        fun getAnnouncements(): List<Announcement> = announcements

        fun setAnnouncements(list: List<Announcement>) {
            announcements = ArrayList(list)
        }
    }

    val sources: List<Source> = listOf(Source(), Source())

    /** Records that the user closed [announcement]; with [showAgainAt] it may come back from then on. */
    @Synchronized
    fun close(announcement: Announcement, showAgainAt: Long?) {
        (preferences as AppSettings).closeAnnouncement(announcement.id, showAgainAt)
    }
}
