package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.galtevia.map.menu.MapMenuSettingsButton;
import com.galtevia.map.menu.MapMenuShortcutButton;
import com.galtevia.map.menu.MapMenuUpsellButton;
import com.studioeleven.galtevia.R;

/**
 * The map menu's forecast model section (layout map_menu_forecast): the models (forecast,
 * superforecast), the upsell for the superforecast and the section's shortcut pin.
 */
public final class MapMenuForecastBinding {
    public final View root;
    public final LinearLayout modelsSection;
    public final MapMenuSettingsButton first;
    public final MapMenuSettingsButton second;
    public final MapMenuUpsellButton upsell;
    public final MapMenuShortcutButton shortcut;

    public MapMenuForecastBinding(View root) {
        this.root = root;
        this.modelsSection = root.findViewById(R.id.models_section);
        this.first = root.findViewById(R.id.first);
        this.second = root.findViewById(R.id.second);
        this.upsell = root.findViewById(R.id.upsell);
        this.shortcut = root.findViewById(R.id.shortcut_button);
    }
}
