package unnamed;

import androidx.fragment.app.DialogFragment;

import com.galtevia.data.announcement.Announcement;
import com.galtevia.service.AnnouncementService;

import injection.AppComponents;

/**
 * The dialog that shows one announcement of the app (its "later" and "ok" buttons are
 * DispatchingClickListener kinds 5 and 6): the announcement, the service that records it shown
 * and when it comes back, the analytics it reports to, and closing it.
 */
public class AnnouncementDialog extends DialogFragment {
    public Announcement announcement;

    public final AnnouncementService getAnnouncementService() {
        return AppComponents.fromContext(requireContext()).announcementServiceProvider.get();
    }

    public final AnalyticsTracker getAnalytics() {
        return AppComponents.fromContext(requireContext()).analyticsServiceProvider.get();
    }

    public final void closeDialog() {
        dismissAllowingStateLoss();
    }
}
