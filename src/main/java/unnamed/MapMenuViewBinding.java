package unnamed;

import android.view.View;

import com.galtevia.map.menu.MapMenuSettingsButton;
import com.studioeleven.galtevia.R;

/** The map menu's colour section (layout map_menu_view): smooth gradient or discrete colours. */
public final class MapMenuViewBinding {
    public final View root;
    public final MapMenuSettingsButton first;
    public final MapMenuSettingsButton second;

    public MapMenuViewBinding(View root) {
        this.root = root;
        this.first = root.findViewById(R.id.first);
        this.second = root.findViewById(R.id.second);
    }
}
