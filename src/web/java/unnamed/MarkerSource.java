package unnamed;

import java.util.Collection;

/** What the map's label layer asks of the marker manager: the screen rects of the markers in view. */
public interface MarkerSource {
    Collection getVisibleMarkers();
}
