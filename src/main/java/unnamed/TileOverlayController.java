package unnamed;

import com.galtevia.map.overlay.OverlayHolder;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

/** Keeps the one forecast tile overlay on the map: {@link #current} is the overlay shown, or null. */
public final class TileOverlayController {
    public OverlayHolder<TileProvider> current;

    /** Shows provider's tiles on map; an overlay of the same provider is redrawn, another one is replaced. */
    public void show(TileProvider provider, GoogleMap map) {
        OverlayHolder<TileProvider> shown = current;
        if (shown != null && shown.getTileProvider() == provider) {
            shown.getTileOverlay().clearTileCache();
            return;
        }
        hide();
        TileOverlay overlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(provider).zIndex(-1f));
        if (overlay != null) {
            current = new OverlayHolder<>(overlay, provider);
        }
    }

    /** Redraws the shown overlay's tiles. */
    public void refresh() {
        if (current != null) {
            current.getTileOverlay().clearTileCache();
        }
    }

    public void hide() {
        if (current != null) {
            current.getTileOverlay().remove();
            current = null;
        }
    }
}
