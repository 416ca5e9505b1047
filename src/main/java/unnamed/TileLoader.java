package unnamed;

import com.galtevia.data.BoundingBox;
import com.google.android.gms.maps.GoogleMap;

/**
 * What the map's tile coverage check (GalteviaTaskHolder kind 11) reads of the wind map's tile
 * loading: the map it draws on (null until the map is ready) and the box the loaded model's
 * tiles cover. The loading itself is ForecastOverlayLoader's (the J WindMapFragment's loader;
 * the built map's is app.map.controller.ForecastTileProvider).
 */
public class TileLoader {
    public GoogleMap googleMap;
    public BoundingBox coverageBounds;
}
