/*
 * Declares lookup of an announcement by type, a refresh call, and marking one shown by id.
 */
package com.galtevia.service

import com.galtevia.data.MicroAnnouncement
import com.galtevia.data.MicroAnnouncementType

interface AnnouncementService2 {

    fun getAnnouncement(type: MicroAnnouncementType): MicroAnnouncement?

    fun refresh()
    
    fun markShown(id: String)
}
