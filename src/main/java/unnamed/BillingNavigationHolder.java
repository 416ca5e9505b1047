package unnamed;

/**
 * What the billing screen's up navigation falls back to (DispatchingClickListener kind 14): the
 * callback that finishes the billing activity when nothing could be navigated, while one is
 * attached.
 */
public final class BillingNavigationHolder {
    public ActivityBillingCallback callback;

    public BillingNavigationHolder(ActivityBillingCallback callback) {
        this.callback = callback;
    }
}
