package unnamed;

import com.galtevia.data.Optional;

/** A panel showing what was picked on the map: its selection, an Optional (empty: nothing picked). */
public final class MapSelectionHost {
    public final MapMarkerDisplay selection = new MapMarkerDisplay(new Optional<>(null));
}
