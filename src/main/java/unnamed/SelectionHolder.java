package unnamed;

import com.galtevia.data.Optional;

/** The item picked on the map (an Optional of the picked MapMarker; empty before any pick), as a state others observe. */
public final class SelectionHolder {
    public final MapMarkerDisplay selection = new MapMarkerDisplay(new Optional<>(null));
}
