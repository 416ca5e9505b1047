package mainscreen

import android.app.AlertDialog
import android.webkit.WebView
import com.galtevia.data.announcement.Announcement
import com.galtevia.data.announcement.AnnouncementButton
import com.galtevia.data.announcement.LocalAnnouncement
import com.galtevia.main.ActivityMain
import com.studioeleven.galtevia.R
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
        // a relative address (the app's own announcement) is a page under the API base URL
        val page = WebView(activity).apply { loadUrl(java.net.URL(java.net.URL(unnamed.AppConfig.current.baseUrl), url).toString()) }
        val buttons = announcement.announcementButtons.ifEmpty { listOf(AnnouncementButton.ANNOUNCEMENT_BUTTON_CLOSE) }
        val builder = AlertDialog.Builder(activity).setView(page).setCancelable(false)
        buttons.getOrNull(0)?.let { b -> builder.setPositiveButton(caption(b)) { _, _ -> close(b) } }
        buttons.getOrNull(1)?.let { b -> builder.setNegativeButton(caption(b)) { _, _ -> close(b) } }
        buttons.getOrNull(2)?.let { b -> builder.setNeutralButton(caption(b)) { _, _ -> close(b) } }
        builder.setOnDismissListener { app.announcement2.ListCache.get("FAVORITES").done() }
        builder.show()
        activity.analyticsService.logEvent("announcement_show_" + shown.id)
    }

    /** A "#name" caption (the app's own buttons) is the app's string for it; others show as given. */
    private fun caption(button: AnnouncementButton): String = CAPTIONS[button.text]?.let(activity::getString) ?: button.text

    private fun close(button: AnnouncementButton) {
        val days = if (button.isDelayButton) button.delay?.toLongOrNull() else null
        activity.announcementService.close(shown, days?.let { System.currentTimeMillis() + it * 86_400_000L })
        activity.analyticsService.logEvent("announcement_" + button.action.lowercase(Locale.US) + "_" + shown.id)
    }

    private companion object {
        val CAPTIONS = mapOf("#close" to R.string.widget_close, "#plusupsell" to R.string.upgrade_buy_plus, "#rateus" to R.string.announcement_rate_us)
    }
}
