package unnamed;

import app.base.GalteviaBaseActivity;

/**
 * The licence check's allowed answer, run on the UI thread of the checking activity (TaggedHolder4's
 * licence callback role): the time of this check is stored as the last successful licence check,
 * which the retry and deny paths of {@link LicenseCheckTask} measure their grace period from, and
 * the answer is logged.
 */
public final class LicenseAllowedTask implements Runnable {

    public final TaggedHolder4 activityRef;

    public LicenseAllowedTask(TaggedHolder4 activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        GalteviaBaseActivity activity = (GalteviaBaseActivity) activityRef.primary;
        if (activity.isFinishing()) {
            return;
        }
        ((AppPreferences) activity.getPreferences()).preferences.edit()
                .putLong("preference_key_last_license_check", System.currentTimeMillis())
                .apply();
        activity.getAnalyticsService().logEvent("license_check_allow", null, "allow", null);
    }
}
