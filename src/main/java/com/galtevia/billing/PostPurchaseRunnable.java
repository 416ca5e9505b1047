package com.galtevia.billing;

import android.app.Activity;

import app.base.GalteviaBaseActivity;

public final class PostPurchaseRunnable implements td.a_2
{
    public final int type;
    public final Object fragment;
    
    /**
     * Both types cast fragment to FragmentPlusPostPurchase; any other class throws
     * ClassCastException.
     */
    public PostPurchaseRunnable(final Object fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        // Type 0 logs the close event and then finishes the activity; any other type only
        // reconfigures the system bars.
        switch (type) {
            case 0: {
                final FragmentPlusPostPurchase fragmentPlusPostPurchase = (FragmentPlusPostPurchase)fragment;
                fragmentPlusPostPurchase.getAnalyticsService().logEvent("billing_postpurchase_close");
                final Activity activity = fragmentPlusPostPurchase.y();
                // With no activity the close event is still logged.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                final GalteviaBaseActivity mainActivity = ((FragmentPlusPostPurchase)fragment).getMainActivity();
                if (mainActivity != null) {
                    mainActivity.configureSystemBars();
                }
                return;
            }
        }
    }
}
