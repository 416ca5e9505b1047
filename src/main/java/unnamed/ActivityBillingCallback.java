package unnamed;

import android.app.Activity;

/** The billing activity as its up navigation's fallback finishes it (held by {@link BillingNavigationHolder}). */
public final class ActivityBillingCallback {
    public final Activity activity;

    public ActivityBillingCallback(Activity activity) {
        this.activity = activity;
    }
}
