package com.galtevia.service

import com.galtevia.data.Announcement

interface AnnouncementRepository {
    fun getAnnouncements(fetchServerList: Boolean): lc.f_2<List<Announcement>>

    fun saveAnnouncement(announcement: Announcement)

    /**
     * The timestamp comes from the caller, not taken inside the repository.
     */
    fun markAnnouncementShown(
        announcement: Announcement,
        timestamp: Long,
    )

    fun clearAnnouncements()
}
