package unnamed;

import com.galtevia.data.MapMarker;
import com.galtevia.data.Spot;
import com.galtevia.map.marker.MapMarkerProps;
import com.google.android.gms.maps.GoogleMap;

/**
 * Puts a spot's marker on the spot pages' header map: the spot as a map marker (a favourite spot
 * drawn as one), its image made by the map's marker factory, at the spot's position.
 */
public final class SpotMapTask implements Runnable {
    public final Spot spot;
    public final Repository favorites;
    public final MultiTypeDelegate markerFactory;
    public final GoogleMap map;

    public SpotMapTask(Spot spot, Repository favorites, MultiTypeDelegate markerFactory, GoogleMap map) {
        this.spot = spot;
        this.favorites = favorites;
        this.markerFactory = markerFactory;
        this.map = map;
    }

    @Override
    public void run() {
        boolean favorite = favorites.contains(spot.getSpotId());
        MapMarkerProps props = new MapMarkerProps(new MapMarker(spot), false, favorite, spot.getName(), null, false);
        MarkerEntry entry = markerFactory.createMarkerDescriptor(props, 1.0f);
        if (entry != null) {
            map.addMarker(entry.spec.toOptions());
        }
    }
}
