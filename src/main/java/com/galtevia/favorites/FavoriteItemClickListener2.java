/*
 * Routes clicks on a favorites list row to the favorites fragment. Kind 0 reports a click on the
 * item itself, and any other kind reports a click on its action. Both paths ignore the click while
 * the adapter's clicksBlocked flag is set, and both read the item at the position that holder.c()
 * returns.
 */
package com.galtevia.favorites;

import android.view.View;

public final class FavoriteItemClickListener2 implements View.OnClickListener
{
    public final int kind;
    public final FavoritesAdapter adapter;
    public final AnnouncementViewHolder holder;

    public FavoriteItemClickListener2(final FavoritesAdapter adapter, final AnnouncementViewHolder holder, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final FavoritesAdapter adapter = this.adapter;
                if (!adapter.clicksBlocked) {
                    final int position = this.holder.c();
                    // A position of -1 or one at or past the end of items is dropped. For example,
                    // c() returning 5 with 5 items reaches no handler.
                    if (position != -1 && position < adapter.items.size()) {
                        final Object value = adapter.items.get(position);
                        // The second argument is always null on this path.
                        adapter.fragment.onFavoriteClicked(value, null);
                    }
                }
                return;
            }
            default: {
                final FavoritesAdapter adapter = this.adapter;
                if (!adapter.clicksBlocked) {
                    final int position = this.holder.c();
                    if (position != -1 && position < adapter.items.size()) {
                        final Object value = adapter.items.get(position);
                        adapter.fragment.onFavoriteActionClicked(value);
                    }
                }
                return;
            }
        }
    }
}
