package unnamed;

import com.galtevia.data.BoundingBox;
import com.galtevia.data.Position;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Bounding-box helpers of the map's tile coverage check (GalteviaTaskHolder kind 11): the map's
 * visible box and the overlap of two boxes.
 */
public final class BoundsUtils {
    private BoundsUtils() {
    }

    /** The box the map shows at position (the camera the caller read). */
    public static BoundingBox visibleBounds(GoogleMap map, CameraPosition position) {
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        return new BoundingBox(new Position(bounds.southwest.latitude, bounds.southwest.longitude),
                new Position(bounds.northeast.latitude, bounds.northeast.longitude));
    }

    /** The overlap of a and b, or null where they do not overlap (BoundingBox.intersect's rule). */
    public static BoundingBox intersect(BoundingBox a, BoundingBox b) {
        if (a == null || b == null || !BoundingBox.Companion.intersect(a, b)) {
            return null;
        }
        return new BoundingBox(
                new Position(Math.max(a.getSw().getLatitude(), b.getSw().getLatitude()),
                        Math.max(a.getSw().getLongitude(), b.getSw().getLongitude())),
                new Position(Math.min(a.getNe().getLatitude(), b.getNe().getLatitude()),
                        Math.min(a.getNe().getLongitude(), b.getNe().getLongitude())));
    }
}
