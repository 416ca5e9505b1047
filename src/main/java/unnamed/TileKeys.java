package unnamed;

import com.galtevia.data.BoundingBox;
import com.galtevia.data.maps.MercatorProjection;

import java.util.Set;

/** The map tiles (zoom, x, y) that cover a box: the built MercatorProjection's tiling. */
public final class TileKeys {
    private TileKeys() {
    }

    public static Set keysFor(BoundingBox box, int zoom) {
        return MercatorProjection.INSTANCE.tilesForBoundingBox(box, zoom);
    }
}
