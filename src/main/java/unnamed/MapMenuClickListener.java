/*
 * Handles one map menu button press delivered through an RxJava Consumer; each instance is bound
 * to a single action byte. Most actions write one fixed choice into a MapOverlayViewModel value
 * and log an analytics event named after that choice. Actions 4 and 5 toggle a shortcut option
 * only when the corresponding shortcut button is checkable, and otherwise show a limit snackbar.
 * The default action copies the places switch state into the view model after logging it.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import com.galtevia.map.menu.MapMenuShortcutButton;
import com.galtevia.map.menu.MapMenuShortcutOption;

import java.util.Set;
import com.galtevia.data.GoogleMapType;
import com.galtevia.data.OverlayRenderMode;
import com.galtevia.forecast.map.data.MarkerOverlay;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import kotlin.Unit;

public final class MapMenuClickListener implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Values 0 to 7 pick a dedicated case; any other value runs the default branch for the places
     * switch.
     */
    public final byte action;
    public final MapOverlayViewModel mapState;
    public final MapMenuFragment controller;

    @Override
    public final void accept(Object obj) {
        // Only case 3 uses this value, as the primary overlay it sets.
        OverlayParameterType norteVioSetting = OverlayParameterType.GUSTS;
        // The emitted item must be Unit, or the cast fails. The getClass calls in each case throw
        // if it is null.
        Unit unitValue = (Unit) obj;
        byte action = this.action;
        MapOverlayViewModel mapState = this.mapState;
        MapMenuFragment controller = this.controller;
        switch (action) {
            case 0:
                unitValue.getClass();
                OverlayModel forecastLayer = OverlayModel.FORECAST;
                mapState.selectModel(forecastLayer);
                // The event name is the prefix plus the option's analytics name. It is logged
                // after the model is selected, so a failed selection logs nothing.
                controller.getAnalyticsService().logEvent("mp_btn_model_".concat(forecastLayer.getAnalyticsName()));
                return;
            case 1:
                unitValue.getClass();
                MapMarkerDisplay mapMarkerDisplay = mapState.mapType;
                GoogleMapType mapType = GoogleMapType.HYBRID;
                mapMarkerDisplay.setValue(mapType);
                controller.getAnalyticsService().logEvent("mp_btn_map_type_".concat(mapType.getAnalyticsName()));
                return;
            case 2:
                unitValue.getClass();
                // This event name is a fixed string, not built from the chosen render mode.
                mapState.gradientMode.setValue(OverlayRenderMode.EDGES);
                controller.getAnalyticsService().logEvent("mp_btn_discrete_colors_true");
                return;
            case 3:
                unitValue.getClass();
                MapMarkerDisplay mapMarkerDisplay2 = mapState.primaryOverlay;
                mapMarkerDisplay2.setValue(norteVioSetting);
                controller.getAnalyticsService().logEvent("mp_btn_overlay_".concat(norteVioSetting.getAnalyticsName()));
                return;
            case 4:
                unitValue.getClass();
                MapMenuBinding mapMenuBinding = controller.binding;
                mapMenuBinding.getClass();
                // Checkability of the shortcut button decides the outcome. When checkable, the
                // option is toggled; when not, the user only sees the limit snackbar and the
                // stored set is left unchanged.
                if (((MapMenuShortcutButton) ((MapMenuShortcutBinding) mapMenuBinding.parameterTypeShortcut).button).checkable) {
                    MapMarkerDisplay mapMarkerDisplay3 = mapState.shortcutOptions;
                    // Reads the current option set from shortcutOptions.value, toggles
                    // PARAMETER_TYPE through the fragment, and writes the returned set back.
                    mapMarkerDisplay3.setValue(controller.toggleShortcutOption((Set) mapMarkerDisplay3.value, MapMenuShortcutOption.PARAMETER_TYPE));
                    return;
                } else {
                    controller.showShortcutLimitSnackbar();
                    return;
                }
            case 5:
                unitValue.getClass();
                MapMenuBinding mapMenuBinding2 = controller.binding;
                mapMenuBinding2.getClass();
                // Same rule as case 4, but for the map type shortcut and the MAP_TYPE option.
                if (((MapMenuShortcutButton) mapMenuBinding2.mapTypeShortcut.shortcutButton).checkable) {
                    MapMarkerDisplay mapMarkerDisplay4 = mapState.shortcutOptions;
                    mapMarkerDisplay4.setValue(controller.toggleShortcutOption((Set) mapMarkerDisplay4.value, MapMenuShortcutOption.MAP_TYPE));
                    return;
                } else {
                    controller.showShortcutLimitSnackbar();
                    return;
                }
            case 6:
                unitValue.getClass();
                MapMarkerDisplay mapMarkerDisplay5 = mapState.reportMode;
                MarkerOverlay menuCategory = MarkerOverlay.FAVORITES;
                mapMarkerDisplay5.setValue(menuCategory);
                controller.getAnalyticsService().logEvent("mp_btn_marker_".concat(menuCategory.getAnalyticsName()));
                return;
            case 7:
                unitValue.getClass();
                MapMarkerDisplay mapMarkerDisplay6 = mapState.weatherParameter;
                WeatherParameter weatherParameter = WeatherParameter.TEMPERATURE;
                mapMarkerDisplay6.setValue(weatherParameter);
                // This event name uses the parameter's key rather than an analytics name, unlike
                // the other cases.
                controller.getAnalyticsService().logEvent("mp_btn_marker_reports_".concat(weatherParameter.getKey()));
                return;
            default:
                unitValue.getClass();
                AnalyticsTracker analyticsService = controller.getAnalyticsService();
                MapMenuBinding mapMenuBinding3 = controller.binding;
                mapMenuBinding3.getClass();
                // The switch is read once for the log event and again for the state update.
                // Logging happens first, so analytics records the value before the view model
                // changes.
                analyticsService.logEvent(((SwitchCompat) ((SwitchRowBinding) mapMenuBinding3.placesBinding).switchView).isChecked() ? "mp_btn_marker_places_true" : "mp_btn_marker_places_false");
                MapMarkerDisplay mapMarkerDisplay7 = mapState.firstToggleState;
                MapMenuBinding mapMenuBinding4 = controller.binding;
                mapMenuBinding4.getClass();
                mapMarkerDisplay7.setValue(((SwitchCompat) ((SwitchRowBinding) mapMenuBinding4.placesBinding).switchView).isChecked());
                return;
        }
    }

    /**
     * The two constructors differ only in argument order and set the same three fields.
     */
    public MapMenuClickListener(MapMenuFragment mapMenuFragment, MapOverlayViewModel mapOverlayViewModel, byte b) {
        this.action = b;
        this.controller = mapMenuFragment;
        this.mapState = mapOverlayViewModel;
    }

    public MapMenuClickListener(MapOverlayViewModel mapOverlayViewModel, MapMenuFragment mapMenuFragment, byte b) {
        this.action = b;
        this.mapState = mapOverlayViewModel;
        this.controller = mapMenuFragment;
    }
}
