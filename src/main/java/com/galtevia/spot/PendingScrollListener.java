package com.galtevia.spot;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ArgumentChecks;
import unnamed.oi3;

public final class PendingScrollListener extends oi3 {

    public final FragmentSpotForecastList fragment;

    public PendingScrollListener(FragmentSpotForecastList fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        // Idle and dragging both re-enable refresh; only the settling state defers it.
        if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
            fragment.refreshEnabled = true;

            // Apply a position that was requested while the list was still settling
            int pending = fragment.selectedPosition;
            // -1 means nothing is pending; it is reset after use so the position is applied once.
            // A drag hands control to the user, so a pending position is dropped rather than applied.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                fragment.selectedPosition = -1;
            } else if (pending != -1) {
                LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                if (linearLayoutManager == null) {
                    ArgumentChecks.throwUninitialized("layoutManager");
                    throw null;
                }
                linearLayoutManager.i1(pending, 0);
                fragment.selectedPosition = -1;
            }
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Scroll deltas are ignored until a non-settling state change sets refreshEnabled.
        if (fragment.refreshEnabled) {
            // Sticky: once any nonzero delta arrives it stays true, whatever later deltas are.
            fragment.smoothScrollEnabled = fragment.smoothScrollEnabled || dx != 0 || dy != 0;
            fragment.publishVisibleDay();
        }
    }

}
