package unnamed;

import com.galtevia.data.maps.IDataTile;

/**
 * A data tile whose values the heatmap renderer (DispatchHolder.renderHeatmapTile) samples pixel
 * by pixel: each pixel of a 256-unit map tile is turned back into the point of the Web Mercator
 * map it covers.
 */
public abstract class ProjectedTile implements IDataTile {
    /** Where the tile's data comes from; its maxZoom is the deepest zoom it has data for. */
    public final Source source;

    protected ProjectedTile(Source source) {
        this.source = source;
    }

    /** Web Mercator: world coordinates (x, y) at zoom, 256 units a tile, to latitude/longitude in out. */
    public void unproject(double x, double y, int zoom, GeoPoint out) {
        double worldSize = 256.0 * (1 << zoom);
        out.longitude = x / worldSize * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / worldSize;
        out.latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public static final class Source {
        public final int maxZoom;

        public Source(int maxZoom) {
            this.maxZoom = maxZoom;
        }
    }
}
