package mainscreen

import android.app.AlertDialog
import android.webkit.WebView
import com.galtevia.data.announcement.Announcement
import com.galtevia.data.announcement.AnnouncementButton
import com.galtevia.data.announcement.LocalAnnouncement
import com.galtevia.main.ActivityMain
import java.util.Locale

/**
 * Shows [announcement] in a dialog (its page and its buttons). Closing it records it as closed,
 * for good or, for a delay button, until the delay (in days) has passed.
 */
class AnnouncementAction(
    private val announcement: Announcement,
    private val activity: ActivityMain,
    private val shown: Announcement,
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        val url = (announcement as? LocalAnnouncement)?.getContentUrl(Locale.getDefault(), false) ?: announcement.contentUrl
        val page = WebView(activity).apply { loadUrl(url) }
        val buttons = announcement.announcementButtons.ifEmpty { listOf(AnnouncementButton.ANNOUNCEMENT_BUTTON_CLOSE) }
        val builder = AlertDialog.Builder(activity).setView(page).setCancelable(false)
        buttons.getOrNull(0)?.let { b -> builder.setPositiveButton(b.text) { _, _ -> close(b) } }
        buttons.getOrNull(1)?.let { b -> builder.setNegativeButton(b.text) { _, _ -> close(b) } }
        buttons.getOrNull(2)?.let { b -> builder.setNeutralButton(b.text) { _, _ -> close(b) } }
        builder.setOnDismissListener { app.announcement2.ListCache.get("FAVORITES").done() }
        builder.show()
        activity.analyticsService.logEvent("announcement_show_" + shown.id)
    }

    private fun close(button: AnnouncementButton) {
        val days = if (button.isDelayButton) button.delay?.toLongOrNull() else null
        activity.announcementService.close(shown, days?.let { System.currentTimeMillis() + it * 86_400_000L })
        activity.analyticsService.logEvent("announcement_" + button.action.lowercase(Locale.US) + "_" + shown.id)
    }
}
