/*
 * Looks up the points of interest section's views inside the given root once, at construction, and
 * keeps them in final fields; one field is only a second name for another.
 */
package unnamed;

import android.view.View;

import com.galtevia.map.menu.MapMenuSettingsButton;
import com.galtevia.map.menu.MapMenuShortcutButton;
import com.galtevia.map.menu.MapMenuUpsellButton;
import com.studioeleven.galtevia.R;

/**
 * The map menu's points of interest section (layout map_menu_poi): the marker layers and the
 * report values shown on report markers, the upsell and the shortcut pin.
 */
public final class MapMenuPoiBinding {
    public final View root;
    /**
     * The eight buttons interleave two groups: first, second, fourth and seventh are the marker
     * layers (none, favourites, reports, webcams), and third, fifth, sixth and eighth are the
     * report values (wind, temperature, air pressure, waves), as MapMenuForecastConsumer marks
     * them.
     */
    public final MapMenuSettingsButton first;
    public final MapMenuSettingsButton second;
    public final MapMenuSettingsButton third;
    public final MapMenuSettingsButton fourth;
    public final MapMenuSettingsButton fifth;
    public final MapMenuSettingsButton sixth;
    public final MapMenuSettingsButton seventh;
    public final MapMenuSettingsButton eighth;
    public final MapMenuUpsellButton upsell;
    public final MapMenuShortcutButton shortcut;
    public final MapMenuShortcutButton shortcutButton;

    public MapMenuPoiBinding(View root) {
        this.root = root;
        this.first = root.findViewById(R.id.first);
        this.second = root.findViewById(R.id.second);
        this.third = root.findViewById(R.id.third);
        this.fourth = root.findViewById(R.id.fourth);
        this.fifth = root.findViewById(R.id.fifth);
        this.sixth = root.findViewById(R.id.sixth);
        this.seventh = root.findViewById(R.id.seventh);
        this.eighth = root.findViewById(R.id.eighth);
        this.upsell = root.findViewById(R.id.upsell);
        this.shortcut = root.findViewById(R.id.shortcut_button);
        // An alias of shortcut, not a second lookup, so both names reach the same pin.
        this.shortcutButton = this.shortcut;
    }
}
