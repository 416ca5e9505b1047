/*
 * Reacts to map menu events with a branch picked by a kind fixed at construction. Kind 0 opens the
 * wind overlay's type popup, anchored at that row's secondary label. Any other kind copies a
 * Boolean into the second switch. Both branches read the fragment's binding first and drop the
 * event when it is null.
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
 * Map menu: 0 a click on the wind overlay's secondary choice (opens its particle popup), 1 the
 * isobars state (Boolean) sets the second switch.
 */
public final class MapMenuToggleConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Only 0 selects the wind popup; every other value falls through to the switch branch.
     */
    public final byte kind;
    public final MapMenuFragment fragment;

    public MapMenuToggleConsumer(MapMenuFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        MapMenuFragment fragment = this.fragment;
        MapMenuBinding binding = fragment.binding;
        // With no binding there are no views to update, so the event is ignored.
        if (binding == null) {
            return;
        }
        switch (this.kind) {
        case 0: {
            MapMenuSettingsWithSecondaryOverlayButton button = binding.overlays.first;
            fragment.showOverlayTypeMenu(OverlayParameterType.WIND, button.getSecondaryTypeLabelTextView());
            return;
        }
        default:
            // Unboxing requires a Boolean: any other type throws ClassCastException and a null
            // throws NullPointerException.
            binding.toggles.secondSwitch.setChecked((Boolean) value);
            return;
        }
    }
}
