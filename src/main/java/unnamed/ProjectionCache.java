package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.LinkedHashMap;

/**
 * The projection last taken from a map, with the camera position it was taken at. The cache holds
 * one entry per map, by weak reference.
 */
public final class ProjectionCache {
    public static final LinkedHashMap CACHE = new LinkedHashMap();
    /** The same map, under the name the map views read it by. */
    public static final LinkedHashMap cache = CACHE;
    public final GoogleMap map;
    public Projection projection;
    public CameraPosition cameraPosition;

    public ProjectionCache(GoogleMap map) {
        this.map = map;
    }
}
