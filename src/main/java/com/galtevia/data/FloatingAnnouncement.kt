/*
 * Immutable announcement with text, screen position, optional spot targeting and buttons.
 */
package com.galtevia.data

data class FloatingAnnouncement(
    val id: String,
    val title: String,
    val body: String,
    val position: FloatingAnnouncementPosition,
    val spotTargeting: SpotTargeting?,
    val buttons: List<FloatingAnnouncementButton>
)
