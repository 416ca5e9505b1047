/*
 * Handles map menu events in one of two roles chosen by kind. It reads the fragment's binding
 * first and does nothing while that binding is null, so events that arrive after the menu view is
 * gone are dropped.
 */
package unnamed;

import android.view.View;

import app.base.GalteviaBaseActivity;

import com.galtevia.data.Product;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.map.data.SecondaryOverlayTypeMapping;
import com.galtevia.map.menu.MapMenuSettingsWithSecondaryOverlayButton;

/**
 * Map menu: 0 the colour state (an OverlayRenderMode) marks smooth or discrete colours; 1 a click on
 * the points of interest upsell (opens the Plus purchase).
 */
public final class MapMenuPoiConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final byte kind;
    public final MapMenuFragment fragment;

    public MapMenuPoiConsumer(MapMenuFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        MapMenuFragment fragment = this.fragment;
        MapMenuBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        switch (this.kind) {
        case 0: {
            OverlayRenderMode mode = (OverlayRenderMode) value;
            // Any mode other than EDGES, null included, activates the first button. For example,
            // EDGES activates second and clears first, and any other mode does the reverse.
            binding.viewSection.first.setActivated(mode != OverlayRenderMode.EDGES);
            binding.viewSection.second.setActivated(mode == OverlayRenderMode.EDGES);
            return;
        }
        // Any kind other than 0 lands here. It logs the same mp_btn_upsell event as
        // MapMenuClickConsumer's upsell and then starts the Plus purchase, which needs the hosting
        // activity to be a GalteviaBaseActivity.
        default:
            fragment.getAnalyticsService().logEvent("mp_btn_upsell");
            ((GalteviaBaseActivity) fragment.requireActivity()).startBilling(Product.PLUS);
            return;
        }
    }
}
