package com.galtevia.service

import android.content.Context
import com.galtevia.data.announcement.Announcement
import settings.AppSettings
import unnamed.AnnouncementSource
import unnamed.Offset2

/**
 * The announcements the app may show at start: sources[0] are the app's own (from [own]), sources[1] those
 * from the server (remote config ANNOUNCEMENTS, read by [server] once a fetch has activated them).
 */
@Suppress("UNCHECKED_CAST")
class AnnouncementService(val context: Context, val preferences: Any, own: Offset2, private val server: AnnouncementSource) {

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

    init {
        sources[0].setAnnouncements(own.buildAnnouncements() as List<Announcement>)
    }

    fun loadServerAnnouncements() = sources[1].setAnnouncements(server.loadAnnouncements() as List<Announcement>)

    /** Records that the user closed [announcement]; with [showAgainAt] it may come back from then on. */
    @Synchronized
    fun close(announcement: Announcement, showAgainAt: Long?) {
        (preferences as AppSettings).closeAnnouncement(announcement.id, showAgainAt)
    }
}
