/*
 * Handles clicks on two billing screens, with clickType, fixed at construction, choosing the
 * action. Type 0 casts the held fragment to the purchase screen, picks a purchase from its view
 * model and starts the billing flow. Every other type casts it to the success screen and dismisses
 * it. The fragment passed in must match the type, or the cast throws ClassCastException.
 */
package com.galtevia.billing;

import android.view.View;

public final class BillingClickListener implements View.OnClickListener
{
    public final int clickType;
    public final androidx.fragment.app.Fragment fragment;
    
    public BillingClickListener(final int clickType, final androidx.fragment.app.Fragment fragment) {
        this.clickType = clickType;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (clickType) {
            case 0: {
                final FragmentBillingPurchase purchaseFragment = (FragmentBillingPurchase)fragment;
                // Starts from the first purchase listener, or null when that list is empty.
                Object purchaseInfo = !purchaseFragment.getBillingFlowViewModel().purchaseListeners.isEmpty()
                        ? purchaseFragment.getBillingFlowViewModel().purchaseListeners.get(0)
                        : null;
                // a pending purchase takes precedence
                if (!purchaseFragment.getBillingFlowViewModel().pendingPurchases.isEmpty()) {
                    purchaseInfo = purchaseFragment.getBillingFlowViewModel().pendingPurchases.get(0);
                }
                final com.android.billingclient.api.BillingClient billingClient = purchaseFragment.getBillingFlowViewModel().billingClient;
                // Without a billing client nothing is launched. When both lists are empty, a null
                // purchaseInfo is passed through to launchPurchase.
                if (billingClient != null) {
                    purchaseFragment.launchPurchase(billingClient, (BillingFlowViewModel.PurchaseInfo)purchaseInfo);
                }
                return;
            }
            default: {
                final FragmentBillingSuccess successFragment = (FragmentBillingSuccess)fragment;
                successFragment.dismiss();
                return;
            }
        }
    }
}
