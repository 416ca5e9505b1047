package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Reports navigations to the tracker or to configured pixel urls.
 */
public final class PixelTracker
{

    public final Context context;
    public final NavigationReporter tracker;
    public final PixelConfig config;
    public boolean enabled;

    /**
     * Creates new PixelTracker.
     *
     * @param context {@link Context}.
     * @param tracker {@link NavigationReporter} that is queried for its configuration.
     */
    public PixelTracker(final Context context, final NavigationReporter tracker) {
        this.enabled = false;
        this.context = context;
        this.tracker = tracker;
        this.config = new PixelConfig(Collections.EMPTY_LIST, false);
    }

    /**
     * Returns true if no pixel tracking is configured or {@link #enabled} is set.
     */
    public boolean isEnabled() {
        return (this.tracker == null || !this.tracker.settings.trackingEnabled) && !this.config.enabled || this.enabled;
    }

    /**
     * Reports a navigation to the tracker, or else to each configured pixel url.
     *
     * @param s source url/screen name of current page.
     */
    public void track(final String s) {
        if ((this.tracker != null && this.tracker.settings.trackingEnabled) || this.config.enabled) {
            String s2 = s;
            if (s == null) {
                s2 = "";
            }
            if (this.tracker != null) {
                this.tracker.report(s2, null, 3);
            } else if (this.config.enabled) {
                final List b = this.config.urls;
                if (b != null) {
                    for (final String s3 : (List<String>) b) {
                        if (TextUtils.isEmpty(s3)) {
                            continue;
                        }
                        final String replace = s3.replace("{NAVIGATION_URL}", Uri.encode(s2));
                        final DebugUtils debugUtils = AppServices.shared.debugUtils;
                        new PixelRequest(this.context, "", replace, null).execute();
                    }
                }
            }
        }
    }
}
