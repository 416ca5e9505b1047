package unnamed;

import com.galtevia.data.MapMarker;
import com.google.android.gms.maps.model.LatLng;

/**
 * What a map page hears from its map view (the decompiled map pages; the Kotlin map view tells
 * maps.MapEventListener): a tap on the map or on a marker, and the camera moving and settling.
 */
public interface MapEventListener {
    void onMapClick(LatLng latLng);

    void onMarkerClicked(MapMarker marker);

    void onCameraMove();

    void onCameraIdle();
}
