package common

import com.galtevia.data.FloatingAnnouncementPosition
import com.galtevia.data.Position

/**
 * A screen's request to show its floating announcement (queued on the screen's pop-up queue
 * [hints.CacheEntry]). No floating announcements are served to this edition, so running it shows
 * none and frees the queue.
 */
class FloatingAnnouncement(
    val name: String,
    val service: Any?,
    val position: FloatingAnnouncementPosition,
    val spotPosition: Position?,
    val spotId: String?,
    val onConfigure: () -> Unit,
) : Runnable {
    override fun run() {}
}
