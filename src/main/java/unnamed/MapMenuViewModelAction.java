/*
 * Turns one map menu click into a change of the map's overlay view model, with the branch picked
 * by a kind byte fixed at construction. Most kinds write one fixed value into a view-model field.
 * They then log an event whose name joins a fixed prefix with that value's analytics name or key.
 * Kind 4 instead toggles the points of interest shortcut option, or shows the shortcut limit
 * snackbar when the pin is not checkable.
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
 * MapMenuOptionAction: 0 no base map (forecast only), 1 smooth colours, 2 the wind overlay, 3 the
 * rain overlay, 5 spots only (no marker layer), 6 the webcams, 7 report markers show air pressure; made
 * with no kind, the points of interest shortcut pin. Each choice goes to the map menu view model
 * and is logged.
 */
public final class MapMenuViewModelAction implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Any value outside 0 to 6 reaches the default branch.
     */
    public final byte action;
    public final MapOverlayViewModel mapState;
    public final MapMenuFragment controller;

    public MapMenuViewModelAction(MapMenuFragment mapMenuFragment, MapOverlayViewModel mapOverlayViewModel, byte b) {
        this.action = b;
        this.controller = mapMenuFragment;
        this.mapState = mapOverlayViewModel;
    }

    /**
     * Same fields as the first constructor with the arguments swapped, so either order gives an
     * identical object.
     */
    public MapMenuViewModelAction(MapOverlayViewModel mapOverlayViewModel, MapMenuFragment mapMenuFragment, byte b) {
        this.action = b;
        this.mapState = mapOverlayViewModel;
        this.controller = mapMenuFragment;
    }

    /** The points of interest shortcut pin. */
    public MapMenuViewModelAction(MapMenuFragment mapMenuFragment, MapOverlayViewModel mapOverlayViewModel) {
        // Kind 4 is the shortcut branch in accept.
        this(mapMenuFragment, mapOverlayViewModel, (byte) 4);
    }

    @Override
    public final void accept(Object obj) {
        Unit unitValue = (Unit) obj;
        // A null event fails here with NullPointerException before any state changes; the Unit
        // carries no data.
        unitValue.getClass();
        MapOverlayViewModel mapState = this.mapState;
        MapMenuFragment controller = this.controller;
        switch (this.action) {
            case 0:
                GoogleMapType mapType = GoogleMapType.NONE;
                mapState.mapType.setValue(mapType);
                // The event name is the prefix plus the map type's analytics name, for example
                // "mp_btn_map_type_" followed by the name NONE reports.
                controller.getAnalyticsService().logEvent("mp_btn_map_type_".concat(mapType.getAnalyticsName()));
                return;
            case 1:
                mapState.gradientMode.setValue(OverlayRenderMode.GRADIENT);
                // Unlike the overlay and marker branches, this one logs a fixed name rather than
                // one built from the mode.
                controller.getAnalyticsService().logEvent("mp_btn_discrete_colors_false");
                return;
            case 2:
                OverlayParameterType wind = OverlayParameterType.WIND;
                mapState.primaryOverlay.setValue(wind);
                controller.getAnalyticsService().logEvent("mp_btn_overlay_".concat(wind.getAnalyticsName()));
                return;
            case 3:
                OverlayParameterType rain = OverlayParameterType.RAIN;
                mapState.primaryOverlay.setValue(rain);
                controller.getAnalyticsService().logEvent("mp_btn_overlay_".concat(rain.getAnalyticsName()));
                return;
            case 4:
                MapMenuShortcutButton shortcut = controller.binding.poi.shortcut;
                // A non-checkable pin leaves the options untouched and only shows the snackbar.
                // This is the only branch that logs no event.
                if (shortcut.checkable) {
                    MapMarkerDisplay options = mapState.shortcutOptions;
                    // The current set is read from the holder and replaced by the toggled set, so
                    // each toggle builds on the latest value.
                    options.setValue(controller.toggleShortcutOption((Set) options.value, MapMenuShortcutOption.POINTS_OF_INTEREST));
                } else {
                    controller.showShortcutLimitSnackbar();
                }
                return;
            case 5:
                MarkerOverlay spotsOnly = MarkerOverlay.NONE;
                mapState.reportMode.setValue(spotsOnly);
                controller.getAnalyticsService().logEvent("mp_btn_marker_".concat(spotsOnly.getAnalyticsName()));
                return;
            case 6:
                MarkerOverlay webcams = MarkerOverlay.WEBCAMS;
                mapState.reportMode.setValue(webcams);
                controller.getAnalyticsService().logEvent("mp_btn_marker_".concat(webcams.getAnalyticsName()));
                return;
            default:
                mapState.weatherParameter.setValue(WeatherParameter.AIR_PRESSURE);
                // This event uses the parameter's key rather than an analytics name.
                controller.getAnalyticsService().logEvent("mp_btn_marker_reports_".concat(WeatherParameter.AIR_PRESSURE.getKey()));
                return;
        }
    }
}
