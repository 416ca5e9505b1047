package unnamed;

import com.galtevia.data.MapMarker;
import com.google.android.gms.maps.model.LatLng;

/**
 * Passes what the built map view (app.map.controller.MapFragment) hears on to a screen written
 * against the decompiled map's events (the spot's local map): a tap on the ground, a marker picked,
 * the camera at rest. Once the map view is ready the page centres it on its spot (the page's start,
 * which centres it too, comes before the map). The loaded and deselect events have no counterpart there.
 */
public final class MapEventRelay implements maps.MapEventListener {
    public final MapEventListener screen;

    public MapEventRelay(MapEventListener screen) {
        this.screen = screen;
    }

    @Override
    public void onMapReady() {
        ((LocalMapFragment) screen).centerOnSpot(false);
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onCameraIdle() {
        screen.onCameraIdle();
    }

    @Override
    public void onSpotMarkerPickedFrom(MapMarker marker) {
        screen.onMarkerClicked(marker);
    }

    @Override
    public void onMarkerDeselected(MapMarker marker) {
    }

    @Override
    public void groundOverlayClicked(LatLng position) {
        screen.onMapClick(position);
    }
}
