/*
 * Handles map menu state in one of two roles chosen by kind: kind 0 updates the overlay section
 * from a Triple, and any other kind sets the place names switch. Both read the fragment's binding
 * first and do nothing while it is null, so values that arrive after the menu view is gone are
 * ignored.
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
 * Map menu: 0 the overlay state, a kotlin.Triple of (Plus active, the chosen overlay, its secondary
 * mapping): each overlay button is marked and labelled with its particle choice, the upsells show
 * without Plus; 1 the place names state (Boolean) sets the first switch.
 */
public final class MapMenuOverlayConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final byte kind;
    public final MapMenuFragment fragment;

    public MapMenuOverlayConsumer(MapMenuFragment fragment, byte kind) {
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
            kotlin.Triple state = (kotlin.Triple) value;
            boolean plus = (Boolean) state.getFirst();
            OverlayParameterType chosen = (OverlayParameterType) state.getSecond();
            SecondaryOverlayTypeMapping mapping = (SecondaryOverlayTypeMapping) state.getThird();
            MapMenuOverlaysBinding overlays = binding.overlays;
            // Each of the four overlay buttons gets the chosen overlay together with its own type
            // and the shared mapping, so updateSecondaryOverlayButton can compare the button
            // against the choice.
            fragment.updateSecondaryOverlayButton(overlays.first, chosen, OverlayParameterType.WIND, mapping);
            fragment.updateSecondaryOverlayButton(overlays.second, chosen, OverlayParameterType.GUSTS, mapping);
            fragment.updateSecondaryOverlayButton(overlays.third, chosen, OverlayParameterType.TEMPERATURE, mapping);
            fragment.updateSecondaryOverlayButton(overlays.fourth, chosen, OverlayParameterType.RAIN, mapping);
            // The no overlay button has no secondary choice, so only its active mark is set, and
            // it is active exactly when NONE is chosen.
            overlays.fifth.setActivated(chosen == OverlayParameterType.NONE);
            // Both upsells follow the same Plus flag: false shows both and true hides both.
            overlays.upsellFirst.setVisibility(plus ? View.GONE : View.VISIBLE);
            overlays.upsellSecond.setVisibility(plus ? View.GONE : View.VISIBLE);
            return;
        }
        // Any kind other than 0 lands here; the value is unboxed to a boolean, so it must be a
        // non-null Boolean.
        default:
            binding.toggles.firstSwitch.setChecked((Boolean) value);
            return;
        }
    }
}
