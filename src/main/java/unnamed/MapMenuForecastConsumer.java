/*
 * Handles map menu events in one of two roles chosen by kind: kind 0 opens the rain overlay's
 * secondary type popup, and any other kind treats the value as the points of interest state and
 * marks the POI section's buttons. Both read the fragment's binding first and do nothing while it
 * is null, so events that arrive after the menu view is gone are dropped.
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
 * Map menu: 0 a click on the rain overlay's secondary choice (opens its popup); 1 the points of
 * interest state, a kotlin.Triple of (Plus active, the marker layer, the value report markers show):
 * the chosen buttons are marked, the upsell shows without Plus.
 */
public final class MapMenuForecastConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final byte kind;
    public final MapMenuFragment fragment;

    public MapMenuForecastConsumer(MapMenuFragment fragment, byte kind) {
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
            // The fourth overlay button is the rain one, so its secondary label view goes to
            // showOverlayTypeMenu along with RAIN.
            MapMenuSettingsWithSecondaryOverlayButton button = binding.overlays.fourth;
            fragment.showOverlayTypeMenu(OverlayParameterType.RAIN, button.getSecondaryTypeLabelTextView());
            return;
        }
        // Any kind other than 0 lands here, and the value must be a Triple whose first element
        // unboxes to a boolean.
        default: {
            kotlin.Triple state = (kotlin.Triple) value;
            boolean plus = (Boolean) state.getFirst();
            MarkerOverlay overlay = (MarkerOverlay) state.getSecond();
            Object reported = state.getThird();
            MapMenuPoiBinding poi = binding.poi;
            // First, second, fourth and seventh mark the marker layer, while third, fifth, sixth
            // and eighth mark the reported value, each compared by identity with an enum constant.
            // For example, REPORTS with WIND activates fourth and third and clears the other six.
            poi.first.setActivated(overlay == MarkerOverlay.NONE);
            poi.second.setActivated(overlay == MarkerOverlay.FAVORITES);
            poi.fourth.setActivated(overlay == MarkerOverlay.REPORTS);
            poi.seventh.setActivated(overlay == MarkerOverlay.WEBCAMS);
            poi.third.setActivated(reported == WeatherParameter.WIND);
            poi.fifth.setActivated(reported == WeatherParameter.TEMPERATURE);
            poi.sixth.setActivated(reported == WeatherParameter.AIR_PRESSURE);
            poi.eighth.setActivated(reported == WeatherParameter.WAVES);
            poi.upsell.setVisibility(plus ? View.GONE : View.VISIBLE);
            return;
        }
        }
    }
}
