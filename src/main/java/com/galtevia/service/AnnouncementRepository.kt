/*
 * Declares access to stored announcements: a stream of lists, optionally with a server fetch, plus
 * saving, marking shown at a timestamp, and clearing.
 */
package com.galtevia.service

import com.galtevia.data.announcement.Announcement

interface AnnouncementRepository {
    fun getAnnouncements(fetchServerList: Boolean): io.reactivex.rxjava3.core.Observable<List<Announcement>>

    fun saveAnnouncement(announcement: Announcement)

    fun markAnnouncementShown(
        announcement: Announcement,
        timestamp: Long,
    )

    fun clearAnnouncements()
}
