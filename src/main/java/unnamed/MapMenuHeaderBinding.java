package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.studioeleven.galtevia.R;

/** The map menu's header (layout map_menu_header): its title and close button. */
public final class MapMenuHeaderBinding {
    public final View root;
    public final ImageButton closeButton;

    public MapMenuHeaderBinding(View root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.close_button);
    }
}
