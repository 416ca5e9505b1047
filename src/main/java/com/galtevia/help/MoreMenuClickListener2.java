/*
 * Handles two More-menu clicks in one listener: kind 0 logs an upsell event and starts billing for
 * Product.PLUS through the host activity, while any other kind sends a feedback email and logs a
 * feedback event. The constructor overload you call fixes the kind, and only the argument order
 * tells the two overloads apart.
 */
package com.galtevia.help;

import android.view.View;

import app.ui.util.ViewHelpers;

import com.galtevia.data.Product;

import app.base.BaseFragment;
import app.base.GalteviaBaseActivity;

public final class MoreMenuClickListener2 implements View.OnClickListener {
    public final int kind;
    public final BaseFragment menu;
    public final GalteviaBaseActivity host;

    /**
     * Passing the fragment first gives kind 0, the Plus upsell.
     */
    public MoreMenuClickListener2(FragmentMoreMenu fragmentMoreMenu, GalteviaBaseActivity baseActivity) {
        this.kind = 0;
        this.menu = fragmentMoreMenu;
        this.host = baseActivity;
    }

    /**
     * Host first gives kind 1, the feedback email (also the feedback screen's button, StoreOrFeedbackClickListener kind 19);
     * both constructors store the same two references.
     */
    public MoreMenuClickListener2(GalteviaBaseActivity baseActivity, BaseFragment fragmentMoreMenu) {
        this.kind = 1;
        this.host = baseActivity;
        this.menu = fragmentMoreMenu;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so kind 1 and every other value take the feedback branch.
        switch (this.kind) {
            case 0:
                BaseFragment fragment = this.menu;
                fragment.getAnalyticsService().logEvent("plus_upsell_more_menu");
                this.host.startBilling(Product.PLUS);
                break;
            default:
                ViewHelpers.sendFeedbackEmail(this.host, "android@company.example");
                this.menu.getAnalyticsService().logEvent("more_feedback");
                break;
        }
    }
}
