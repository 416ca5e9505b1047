/*
 * Looks up the map type section's views inside the given root once, at construction. It exposes
 * them under two sets of names: positional ones (first, second, third, shortcut) and role names
 * that point at the very same view objects.
 */
package unnamed;

import android.view.View;

import com.galtevia.map.menu.MapMenuSettingsButton;
import com.galtevia.map.menu.MapMenuShortcutButton;
import com.studioeleven.galtevia.R;

/**
 * The map menu's map type section (layout map_menu_extras): no base map, hybrid (satellite) and
 * normal, and the section's shortcut pin.
 */
public final class MapMenuExtrasBinding {
    public final View root;
    public final MapMenuSettingsButton first;
    public final MapMenuSettingsButton second;
    public final MapMenuSettingsButton third;
    public final MapMenuShortcutButton shortcut;
    public final MapMenuSettingsButton noneButton;
    public final MapMenuSettingsButton hybridButton;
    public final MapMenuSettingsButton normalButton;
    public final MapMenuShortcutButton shortcutButton;

    public MapMenuExtrasBinding(View root) {
        this.root = root;
        // The search runs only under this section's root, so the ids first, second and third,
        // which other sections reuse, resolve to this section's buttons.
        this.first = root.findViewById(R.id.first);
        this.second = root.findViewById(R.id.second);
        this.third = root.findViewById(R.id.third);
        this.shortcut = root.findViewById(R.id.shortcut_button);
        // These role fields are aliases of the positional fields, not separate lookups, so either
        // name reaches the same view.
        this.noneButton = this.first;
        this.hybridButton = this.second;
        this.normalButton = this.third;
        this.shortcutButton = this.shortcut;
    }
}
