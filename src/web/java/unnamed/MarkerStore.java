package unnamed;

import java.util.LinkedHashMap;

/**
 * The markers the map's marker manager has placed, by marker id (MarkerInfo values; insertion
 * order kept). {@code kind} is the shrinker's role number of the holder; the marker store is role 0.
 */
public final class MarkerStore {
    public final int kind;
    public LinkedHashMap markers;

    public MarkerStore(int kind) {
        this.kind = kind;
        this.markers = new LinkedHashMap();
    }
}
