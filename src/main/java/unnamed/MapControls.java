package unnamed;

import android.content.Context;
import android.widget.ImageButton;

/** A map's controls: the button showing the map mode (DispatchHolder kind 24 sets its icon). */
public class MapControls {
    public final Context context;
    public ImageButton modeButton;

    public MapControls(Context context) {
        this.context = context;
    }
}
