package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.galtevia.data.GoogleMapType;

/**
 * Binds the map menu's map type shortcut button: the button is activated while the map shows the
 * hybrid (satellite) map, and a click switches the map state between the normal and the hybrid
 * map and hands the new type to the click handler.
 */
public final class ActionButtonBinder {
    public final Context context;
    public final MapOverlayViewModel mapState;

    public ActionButtonBinder(Context context, MapOverlayViewModel mapState) {
        this.context = context;
        this.mapState = mapState;
    }

    public void bind(ImageButton button, ButtonClickHandler onChanged) {
        button.setActivated(mapState.mapType.value == GoogleMapType.HYBRID);
        button.setOnClickListener((View v) -> {
            GoogleMapType next = mapState.mapType.value == GoogleMapType.HYBRID ? GoogleMapType.NORMAL : GoogleMapType.HYBRID;
            mapState.mapType.setValue(next);
            v.setActivated(next == GoogleMapType.HYBRID);
            onChanged.accept(next);
        });
    }
}
