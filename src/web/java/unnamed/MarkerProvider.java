package unnamed;

import java.util.Collection;

/** The markers a map presenter shows (the screen rects of those in view), for the map's labels. */
public interface MarkerProvider {
    Collection getMarkers();
}
