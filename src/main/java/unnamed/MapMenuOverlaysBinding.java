/*
 * Looks up the overlay section's views inside the given root once, at construction, and keeps them
 * in final fields for the menu's consumers.
 */
package unnamed;

import android.view.View;

import com.galtevia.map.menu.MapMenuSettingsButton;
import com.galtevia.map.menu.MapMenuSettingsWithSecondaryOverlayButton;
import com.galtevia.map.menu.MapMenuShortcutButton;
import com.galtevia.map.menu.MapMenuUpsellButton;
import com.studioeleven.galtevia.R;

/**
 * The map menu's overlay section (layout map_menu_overlays): wind, gusts, temperature and rain,
 * each with its secondary (particles) choice, no overlay, two upsells and the shortcut pin.
 */
public final class MapMenuOverlaysBinding {
    public final View root;
    /**
     * The four buttons with a secondary choice come first, in the order wind, gusts, temperature
     * and rain that MapMenuOverlayConsumer uses, so fourth is the rain button that
     * MapMenuForecastConsumer opens the popup from.
     */
    public final MapMenuSettingsWithSecondaryOverlayButton first;
    public final MapMenuSettingsWithSecondaryOverlayButton second;
    public final MapMenuSettingsWithSecondaryOverlayButton third;
    public final MapMenuSettingsWithSecondaryOverlayButton fourth;
    public final MapMenuSettingsButton fifth;
    public final MapMenuUpsellButton upsellFirst;
    public final MapMenuUpsellButton upsellSecond;
    public final MapMenuShortcutButton shortcut;

    public MapMenuOverlaysBinding(View root) {
        this.root = root;
        // Each lookup searches only under this section's root, so ids such as first and
        // shortcut_button, which other sections reuse, resolve here.
        this.first = root.findViewById(R.id.first);
        this.second = root.findViewById(R.id.second);
        this.third = root.findViewById(R.id.third);
        this.fourth = root.findViewById(R.id.fourth);
        this.fifth = root.findViewById(R.id.fifth);
        this.upsellFirst = root.findViewById(R.id.upsell_first);
        this.upsellSecond = root.findViewById(R.id.upsell_second);
        this.shortcut = root.findViewById(R.id.shortcut_button);
    }
}
