package unnamed;

/**
 * The colour of a forecast heatmap at a geographic point (the target of DispatchHolder's
 * renderHeatmapTile), as an ARGB int.
 */
public interface HeatmapColors {
    int colorAt(GeoPoint point);
}
