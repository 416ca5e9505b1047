/*
 * Holds one short announcement: its id, type, title, caption, and a positive and a negative
 * button.
 */
package com.galtevia.data

data class MicroAnnouncement(
        val id: String,
        val type: MicroAnnouncementType,
        val title: String,
        val caption: String,
        val positiveButton: MicroAnnouncementButton,
        val negativeButton: MicroAnnouncementButton,
)
