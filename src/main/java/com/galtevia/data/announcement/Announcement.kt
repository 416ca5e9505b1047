/*
 * Serializable announcement identified by id, with a content URL, display flags, an optional
 * validity string and a mutable button list. Equality and hash use only id and require exactly the
 * same class. So a LocalAnnouncement never equals a plain Announcement with the same id.
 */
package com.galtevia.data.announcement

import java.io.Serializable

open class Announcement(val id: String, val contentUrl: String) : Serializable {
    var isAnnouncementWithImage: Boolean = false
    var isShowOnlyOnFirstStartAfterUpdate: Boolean = false
    var validFor: String? = null
    val announcementButtons: MutableList<AnnouncementButton> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) {
            return false
        }

        other as Announcement

        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    companion object {
        private const val serialVersionUID = -6971519698225966818L
    }

    enum class Feature {
        SUPERFORECAST, FORECASTMAPS, WINDALERT, WIND_WIDGET_INSTALLED,
        WINDPREVIEW_WIDGET_INSTALLED, IS_PRO_VERSION, IS_LOGGED_IN,
        IS_ADFREE_ACTIVE, IS_SUPPORTER_ACTIVE, IS_PLUS_ACTIVE
    }
}
