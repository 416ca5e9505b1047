/*
 * Applies one fixed map menu choice per instance, with the action byte picking which one. The
 * click value is cast to Unit, so the emitting stream must deliver Unit. Most cases set a single
 * state holder on the view model and then log an analytics event, named by joining a fixed prefix
 * to the choice's analytics name or key.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import com.galtevia.data.GoogleMapType;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.map.menu.MapMenuShortcutButton;
import com.galtevia.map.menu.MapMenuShortcutOption;

import java.util.Set;

import kotlin.Unit;

/**
 * Clicks of map menu buttons (one button a kind), beside MapMenuClickListener and
 * MapMenuViewModelAction: 0 the superforecast model, 1 the normal map, 2 no overlay, 3 the
 * temperature overlay, 4 the forecast model shortcut pin, 5 report markers show waves,
 * 6 the report markers, 7 report markers show wind, 8 the isobars switch. Each choice goes to the
 * map menu view model and is logged.
 */
public final class MapMenuOptionAction implements io.reactivex.rxjava3.functions.Consumer {
    public final byte action;
    public final MapOverlayViewModel mapState;
    public final MapMenuFragment controller;

    public MapMenuOptionAction(MapMenuFragment mapMenuFragment, MapOverlayViewModel mapOverlayViewModel, byte b) {
        this.action = b;
        this.controller = mapMenuFragment;
        this.mapState = mapOverlayViewModel;
    }

    /**
     * Same as the other constructor with the first two arguments in the opposite order; either
     * order gives the same field values.
     */
    public MapMenuOptionAction(MapOverlayViewModel mapOverlayViewModel, MapMenuFragment mapMenuFragment, byte b) {
        this.action = b;
        this.mapState = mapOverlayViewModel;
        this.controller = mapMenuFragment;
    }

    @Override
    public final void accept(Object obj) {
        Unit unitValue = (Unit) obj;
        // When the click value is null, getClass throws NullPointerException before any choice is
        // applied.
        unitValue.getClass();
        MapOverlayViewModel mapState = this.mapState;
        MapMenuFragment controller = this.controller;
        switch (this.action) {
            // In the selection cases the view model is changed before the event is logged. For
            // example, this case logs mp_btn_model_ followed by SUPERFORECAST's analytics name.
            case 0:
                OverlayModel forecastLayer = OverlayModel.SUPERFORECAST;
                mapState.selectModel(forecastLayer);
                controller.getAnalyticsService().logEvent("mp_btn_model_".concat(forecastLayer.getAnalyticsName()));
                return;
            case 1:
                GoogleMapType mapType = GoogleMapType.NORMAL;
                mapState.mapType.setValue(mapType);
                controller.getAnalyticsService().logEvent("mp_btn_map_type_".concat(mapType.getAnalyticsName()));
                return;
            case 2:
                OverlayParameterType none = OverlayParameterType.NONE;
                mapState.primaryOverlay.setValue(none);
                controller.getAnalyticsService().logEvent("mp_btn_overlay_".concat(none.getAnalyticsName()));
                return;
            case 3:
                OverlayParameterType temperature = OverlayParameterType.TEMPERATURE;
                mapState.primaryOverlay.setValue(temperature);
                controller.getAnalyticsService().logEvent("mp_btn_overlay_".concat(temperature.getAnalyticsName()));
                return;
            case 4:
                // The forecast section's shortcut pin: if it is checkable, toggleShortcutOption
                // derives the new option set from the current one and FORECAST_MODEL, and the
                // result is stored. Otherwise only the limit snackbar shows and the options stay
                // as they are. This case logs no event.
                MapMenuShortcutButton shortcut = controller.binding.forecast.shortcut;
                if (shortcut.checkable) {
                    MapMarkerDisplay options = mapState.shortcutOptions;
                    // The current value is cast to Set, so shortcutOptions must hold a Set.
                    options.setValue(controller.toggleShortcutOption((Set) options.value, MapMenuShortcutOption.FORECAST_MODEL));
                } else {
                    controller.showShortcutLimitSnackbar();
                }
                return;
            // Report value choices log the parameter's key rather than an analytics name, giving
            // mp_btn_marker_reports_ followed by the key of WAVES here, or of WIND in case 7.
            case 5:
                mapState.weatherParameter.setValue(WeatherParameter.WAVES);
                controller.getAnalyticsService().logEvent("mp_btn_marker_reports_".concat(WeatherParameter.WAVES.getKey()));
                return;
            case 6:
                MarkerOverlay reports = MarkerOverlay.REPORTS;
                mapState.reportMode.setValue(reports);
                controller.getAnalyticsService().logEvent("mp_btn_marker_".concat(reports.getAnalyticsName()));
                return;
            case 7:
                mapState.weatherParameter.setValue(WeatherParameter.WIND);
                controller.getAnalyticsService().logEvent("mp_btn_marker_reports_".concat(WeatherParameter.WIND.getKey()));
                return;
            // Every action byte outside 0 to 7 lands here. The isobars switch's state is read when
            // accept runs, is logged before it is stored, and is then stored in secondToggleState.
            default:
                boolean checked = ((SwitchCompat) controller.binding.toggles.secondSwitch).isChecked();
                controller.getAnalyticsService().logEvent(checked ? "mp_btn_isobars_true" : "mp_btn_isobars_false");
                mapState.secondToggleState.setValue(checked);
                return;
        }
    }
}
