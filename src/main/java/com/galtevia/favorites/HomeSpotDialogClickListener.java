/*
 * Handles option clicks on the favorites dialog fragment, with action, fixed at construction,
 * choosing the case. Each action first calls u0(false, false) on the fragment, then passes a
 * request through C().d0 under the tag FAVORITES_CONFIG_DIALOG. Actions 0, 1 and 2 name setting
 * up, changing and removing the home spot, and every other value asks for feedback.
 */
package com.galtevia.favorites;

import android.view.View;

public final class HomeSpotDialogClickListener implements View.OnClickListener
{
    public final int action;
    public final FavoritesDialogFragment fragment;
    
    public HomeSpotDialogClickListener(final FavoritesDialogFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                final FavoritesDialogFragment fragment = this.fragment;
                fragment.u0(false, false);
                // Only the action string in the le.e_2 pair changes between cases. The key action
                // and the tag stay the same, so adding an option means adding a case with a new
                // string before the default.
                fragment.C().d0(b9.b_2.b(new le.e_2("action", "ACTION_SET_UP_HOME_SPOT")), "FAVORITES_CONFIG_DIALOG");
                return;
            }
            case 1: {
                final FavoritesDialogFragment fragment = this.fragment;
                fragment.u0(false, false);
                fragment.C().d0(b9.b_2.b(new le.e_2("action", "ACTION_CHANGE_HOME_SPOT")), "FAVORITES_CONFIG_DIALOG");
                return;
            }
            case 2: {
                final FavoritesDialogFragment fragment = this.fragment;
                fragment.u0(false, false);
                fragment.C().d0(b9.b_2.b(new le.e_2("action", "ACTION_REMOVE_HOME_SPOT")), "FAVORITES_CONFIG_DIALOG");
                return;
            }
            default: {
                final FavoritesDialogFragment fragment = this.fragment;
                fragment.u0(false, false);
                fragment.C().d0(b9.b_2.b(new le.e_2("action", "ACTION_GIVE_FEEDBACK")), "FAVORITES_CONFIG_DIALOG");
                return;
            }
        }
    }
}
