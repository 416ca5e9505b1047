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
 * Map menu: 0 the forecast model state, a kotlin.Pair of (Plus active, the chosen OverlayModel): the
 * chosen model is marked, the superforecast needs Plus, else its upsell shows; 1 a click on the
 * gusts overlay's secondary choice (opens its popup); 2 Plus active or not (Boolean, the debounced
 * preference): the upsells of every section follow it.
 */
public final class MapMenuStateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final byte kind;
    public final MapMenuFragment fragment;

    public MapMenuStateConsumer(MapMenuFragment fragment, byte kind) {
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
            kotlin.Pair state = (kotlin.Pair) value;
            boolean plus = (Boolean) state.getFirst();
            OverlayModel model = (OverlayModel) state.getSecond();
            MapMenuForecastBinding forecast = binding.forecast;
            forecast.first.setActivated(model == OverlayModel.FORECAST);
            forecast.second.setActivated(model == OverlayModel.SUPERFORECAST);
            forecast.second.setEnabled(plus);
            forecast.upsell.setVisibility(plus ? View.GONE : View.VISIBLE);
            return;
        }
        case 1: {
            MapMenuSettingsWithSecondaryOverlayButton button = binding.overlays.second;
            fragment.showOverlayTypeMenu(OverlayParameterType.GUSTS, button.getSecondaryTypeLabelTextView());
            return;
        }
        default: {
            int upsells = (Boolean) value ? View.GONE : View.VISIBLE;
            binding.overlays.upsellFirst.setVisibility(upsells);
            binding.overlays.upsellSecond.setVisibility(upsells);
            binding.forecast.upsell.setVisibility(upsells);
            binding.poi.upsell.setVisibility(upsells);
            return;
        }
        }
    }
}
