package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.studioeleven.galtevia.R;

/** The map menu's switches (layout map_menu_toggles): places labels and the isobars. */
public final class MapMenuTogglesBinding {
    public final View root;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;

    public MapMenuTogglesBinding(View root) {
        this.root = root;
        this.firstSwitch = root.findViewById(R.id.first_switch);
        this.secondSwitch = root.findViewById(R.id.second_switch);
    }
}
