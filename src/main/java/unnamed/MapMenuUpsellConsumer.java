/*
 * Handles two map menu events with a branch chosen by a kind set at construction. Kind 0 logs the
 * upsell click and then starts billing through the hosting activity. Any other kind opens the
 * temperature overlay's type popup beside the third overlay row's secondary label.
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
 * Map menu: 0 a click on the forecast section's upsell (opens the Plus purchase), 1 a click on the
 * temperature overlay's secondary choice (opens its popup).
 */
public final class MapMenuUpsellConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Only 0 runs the purchase branch; any other value opens the temperature popup.
     */
    public final byte kind;
    public final MapMenuFragment fragment;

    public MapMenuUpsellConsumer(MapMenuFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        MapMenuFragment fragment = this.fragment;
        MapMenuBinding binding = fragment.binding;
        // The check comes before the switch, so the purchase branch is skipped too while the
        // binding is null, even though it reads no views.
        if (binding == null) {
            return;
        }
        switch (this.kind) {
        case 0:
            // The event is logged before billing starts. The cast on the next line needs the
            // hosting activity to be a GalteviaBaseActivity, else it throws ClassCastException.
            fragment.getAnalyticsService().logEvent("mp_btn_upsell");
            ((GalteviaBaseActivity) fragment.requireActivity()).startBilling(Product.PLUS);
            return;
        default: {
            MapMenuSettingsWithSecondaryOverlayButton button = binding.overlays.third;
            fragment.showOverlayTypeMenu(OverlayParameterType.TEMPERATURE, button.getSecondaryTypeLabelTextView());
            return;
        }
        }
    }
}
