/*
 * Packs three deferred tasks into one Runnable, chosen by kind, each using position with the held
 * target. Kind 0 treats the target as the favorites adapter: it calls d on the adapter's a_3 for
 * one item at position, then reports that item as clicked. Kind 1 passes position, with the view
 * from the behavior's D, to z. Any other kind passes position to j on the target.
 */
package com.galtevia.favorites;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import k2.k0;

public final class FavoritesRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The argument order is position, kind, target, which differs from the field order.
     */
    public FavoritesRunnable(final int position, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final FavoritesAdapter adapter = (FavoritesAdapter)this.target;
                final k0 observable = adapter.a_3;
                // A position no longer in adapter.items (the list shrank meanwhile) is dropped.
                final int position = this.position;
                // For example, position 3 with 3 items returns before d is called or the item is
                // read.
                if (position >= adapter.items.size()) {
                    return;
                }
                // d runs before the item is read and reported.
                observable.d(position, 1, null);
                final Object value = adapter.items.get(position);
                adapter.fragment.onFavoriteClicked(value, null);
                return;
            }
            case 1: {
                final SideSheetBehavior behavior = (SideSheetBehavior)this.target;
                final View view = (View)behavior.D.get();
                // A null from D's get skips the call.
                if (view != null) {
                    behavior.z(view, this.position, false);
                }
                return;
            }
            default: {
                ((l0.b_2)this.target).j(this.position);
                return;
            }
        }
    }
}
