/*
 * Handles option clicks on the favorites bottom sheet, with action, fixed at construction,
 * choosing the case. Every action first calls s0 on the sheet, and action 0 stops there. Actions
 * 1, 2, 3 and every other value then pass a request through C().d0 under the tag
 * FAVORITES_CONFIG_DIALOG.
 */
package com.galtevia.favorites;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener
{
    public final int action;
    public final FavoritesBottomSheet fragment;
    
    public DialogClickListener(final FavoritesBottomSheet fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                this.fragment.s0();
                return;
            }
            case 1: {
                final FavoritesBottomSheet fragment = this.fragment;
                fragment.s0();
                // Cases 1, 2, 3 and the default differ only in the action string inside the le.e_2
                // pair: set up, change or remove the home spot, or give feedback. Any value above
                // 3 reaches the feedback case.
                fragment.C().d0(b9.b_2.b(new le.e_2("action", "ACTION_SET_UP_HOME_SPOT")), "FAVORITES_CONFIG_DIALOG");
                return;
            }
            case 2: {
                final FavoritesBottomSheet fragment = this.fragment;
                fragment.s0();
                fragment.C().d0(b9.b_2.b(new le.e_2("action", "ACTION_CHANGE_HOME_SPOT")), "FAVORITES_CONFIG_DIALOG");
                return;
            }
            case 3: {
                final FavoritesBottomSheet fragment = this.fragment;
                fragment.s0();
                fragment.C().d0(b9.b_2.b(new le.e_2("action", "ACTION_REMOVE_HOME_SPOT")), "FAVORITES_CONFIG_DIALOG");
                return;
            }
            default: {
                final FavoritesBottomSheet fragment = this.fragment;
                fragment.s0();
                fragment.C().d0(b9.b_2.b(new le.e_2("action", "ACTION_GIVE_FEEDBACK")), "FAVORITES_CONFIG_DIALOG");
                return;
            }
        }
    }
}
