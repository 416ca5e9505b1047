package com.galtevia.billing;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingResult;
import com.galtevia.data.Product;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The base of the billing flow's screens, under the name they use (see app.base.BaseFragment). */
public abstract class BillingFragmentBase extends app.base.BaseFragment {

    /** The subscriptions held while the screen is started, under the flow's name for them. */
    public final CompositeDisposable stopDisposables = disposables;
    /** The subscriptions held while the screen is resumed, under the flow's name for them. */
    public final CompositeDisposable pauseDisposables = resumeDisposables;

    /** The flow's state, shared by the screens of the billing activity. */
    public BillingFlowViewModel getBillingFlowViewModel() {
        return new ViewModelProvider(requireActivity()).get(BillingFlowViewModel.class);
    }

    /** The analytics tracker, under the name the merged classes' billing roles use. */
    public unnamed.AnalyticsTracker getAnalytics() {
        return getAnalyticsService();
    }

    /** The store's answer to each purchase the user starts. */
    public Observable<BillingResult> getPurchaseEvents() {
        return getPaymentService().getPurchaseEvents();
    }

    /** The flow's product is bought: the screen ends the flow. */
    public void setupViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Product product = getBillingFlowViewModel().getProduct();
        if (product != null) {
            pauseDisposables.add(getPaymentService().observeProduct(product)
                    .filter(state -> state.isPurchased())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> setupViews()));
        }
    }
}
