/*
 * Bundles two RxJava actions and one navigate-up fallback for the post-purchase and billing
 * screens, each acting on the held object. As an Action, type 0 logs a close event and finishes
 * the post-purchase screen's activity, while any other type reapplies the main activity's system
 * bar setup. onNavigateUp ignores type and always casts the held object to ActivityBilling. The
 * held object must match the path used, or the cast throws.
 */
package com.galtevia.billing;

import android.app.Activity;

import androidx.navigation.ui.AppBarConfiguration;

import app.base.GalteviaBaseActivity;
import io.reactivex.rxjava3.functions.Action;

public final class PostPurchaseRunnable implements Action, AppBarConfiguration.OnNavigateUpListener
{
    public final int type;
    public final Object fragment;
    
    public PostPurchaseRunnable(final Object fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    /**
     * Type 2 is the billing screen's fallback when its navigation cannot go up: the screen closes.
     */
    @Override
    public boolean onNavigateUp() {
        ((ActivityBilling) fragment).finish();
        return true;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                final FragmentPlusPostPurchase fragmentPlusPostPurchase = (FragmentPlusPostPurchase)fragment;
                fragmentPlusPostPurchase.getAnalyticsService().logEvent("billing_postpurchase_close");
                // getActivity returns null once the fragment is detached, and finish is then
                // skipped.
                final Activity activity = fragmentPlusPostPurchase.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                final GalteviaBaseActivity mainActivity = ((FragmentPlusPostPurchase)fragment).getMainActivity();
                // A null main activity skips the system bar setup without error.
                if (mainActivity != null) {
                    mainActivity.configureSystemBars();
                }
                return;
            }
        }
    }
}
