/*
 * Shows or hides the fragment's section header overlay on each scroll callback, based on the
 * fragment's layout manager; both fields must already be set on the fragment.
 */
package com.galtevia.spot;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ArgumentChecks;
import unnamed.oi3;

public final class HeaderOverlayScrollListener extends oi3 {

    public final FragmentSpotForecastList fragment;

    public HeaderOverlayScrollListener(FragmentSpotForecastList fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        View view = fragment.sectionHeaderLayout;
        if (view == null) {
            ArgumentChecks.throwUninitialized("headerOverlay");
            throw null;
        }
        LinearLayoutManager linearLayoutManager = fragment.layoutManager;
        if (linearLayoutManager == null) {
            ArgumentChecks.throwUninitialized("layoutManager");
            throw null;
        }
        // A T0() of 1 or more makes the overlay VISIBLE; 0 or below makes it GONE, which also
        // frees its layout space.
        view.setVisibility(linearLayoutManager.T0() >= 1 ? View.VISIBLE : View.GONE);
    }

}
