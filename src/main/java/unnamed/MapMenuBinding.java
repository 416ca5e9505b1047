package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.studioeleven.galtevia.R;

/**
 * The map menu sheet (layout map_menu): the main button, the header with its close button and the
 * menu's sections, each an included layout with its own binding. The shortcut pins and the places
 * switch are also reachable under the names the menu's click and shortcut handlers use.
 */
public final class MapMenuBinding {
    public final LinearLayout root;
    public final Button button;
    public final MapMenuHeaderBinding header;
    public final MapMenuForecastBinding forecast;
    public final MapMenuOverlaysBinding overlays;
    public final MapMenuPoiBinding poi;
    public final MapMenuExtrasBinding extras;
    public final MapMenuViewBinding viewSection;
    public final MapMenuTogglesBinding toggles;
    /** The overlay section's shortcut pin (the parameter type shortcut). */
    public final MapMenuShortcutBinding parameterTypeShortcut;
    public final MapMenuShortcutBinding parameterTypeMenu;
    /** The forecast section's shortcut pin (the forecast model shortcut). */
    public final MapMenuShortcutBinding forecastModelMenu;
    /** The POI section. */
    public final MapMenuPoiBinding poiMenu;
    /** The extras (map type) section: its three map type buttons and its shortcut pin. */
    public final MapMenuExtrasBinding mapTypeMenu;
    public final MapMenuExtrasBinding mapTypeShortcut;
    /** The places switch (the toggles section's first switch). */
    public final SwitchRowBinding placesBinding;

    public MapMenuBinding(LinearLayout root) {
        this.root = root;
        this.button = root.findViewById(R.id.button);
        this.header = new MapMenuHeaderBinding(root.findViewById(R.id.map_menu_header));
        this.forecast = new MapMenuForecastBinding(root.findViewById(R.id.map_menu_forecast));
        this.overlays = new MapMenuOverlaysBinding(root.findViewById(R.id.map_menu_overlays));
        this.poi = new MapMenuPoiBinding(root.findViewById(R.id.map_menu_poi));
        this.extras = new MapMenuExtrasBinding(root.findViewById(R.id.map_menu_extras));
        this.viewSection = new MapMenuViewBinding(root.findViewById(R.id.map_menu_view));
        this.toggles = new MapMenuTogglesBinding(root.findViewById(R.id.map_menu_toggles));
        this.parameterTypeShortcut = new MapMenuShortcutBinding(root.findViewById(R.id.map_menu_overlays));
        this.parameterTypeMenu = this.parameterTypeShortcut;
        this.forecastModelMenu = new MapMenuShortcutBinding(root.findViewById(R.id.map_menu_forecast));
        this.poiMenu = this.poi;
        this.mapTypeMenu = this.extras;
        this.mapTypeShortcut = this.extras;
        this.placesBinding = new SwitchRowBinding(this.toggles.firstSwitch);
    }

    public static MapMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.map_menu, parent, false);
        return new MapMenuBinding((LinearLayout) view);
    }
}
