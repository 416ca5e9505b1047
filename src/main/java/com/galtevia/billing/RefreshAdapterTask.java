/*
 * Makes the choose-product screen's carousel redraw all its items through notifyDataSetChanged. A
 * missing RecyclerView or a RecyclerView without an adapter is skipped silently, so posting this
 * before either exists does nothing.
 */
package com.galtevia.billing;

import androidx.recyclerview.widget.RecyclerView;

public final class RefreshAdapterTask implements Runnable {
    public final FragmentBillingChooseProduct fragment;
    
    public RefreshAdapterTask(FragmentBillingChooseProduct fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        FragmentBillingChooseProduct fragment = this.fragment;
        RecyclerView carousel = fragment.getCarouselRecyclerView();
        if (carousel != null) {
            RecyclerView.Adapter<?> adapter = carousel.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
