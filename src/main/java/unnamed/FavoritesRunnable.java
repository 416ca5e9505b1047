/*
 * Runs one of four actions on a favorites fragment, chosen by the byte given at construction. 0
 * reloads favorites, 1 makes the sync progress view visible, 2 makes it invisible, and any other
 * value calls setSyncProgressVisible(0L, false).
 */
package unnamed;

import android.view.View;

import com.galtevia.favorites.FragmentFavorites;

public final class FavoritesRunnable implements Runnable {
    public final byte action;
    public final FragmentFavorites fragment;

    public FavoritesRunnable(final FragmentFavorites fragment, final byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final byte action = this.action;
        final FragmentFavorites fragment = this.fragment;
        switch (action) {
            default: {
                fragment.setSyncProgressVisible(0L, false);
                return;
            }
            case 0: {
                fragment.reloadFavorites();
                return;
            }
            case 2: {
                View view;
                // The view must be set before this runs. If it is null, the uninitialized-property
                // error is raised, and throw null ends the branch even if that call returns.
                if ((view = fragment.favoritesSyncProgressView) == null) {
                    ArgumentChecks.throwUninitialized("favoritesSyncProgressView");
                    throw null;
                }
                // 4 is View.INVISIBLE, so the view stays in the layout but is not drawn.
                view.setVisibility(4);
                return;
            }
            case 1: {
                View progressView = fragment.favoritesSyncProgressView;
                if (progressView == null) {
                    ArgumentChecks.throwUninitialized("favoritesSyncProgressView");
                    throw null;
                }
                progressView.setVisibility(0);
                return;
            }
        }
    }
}
