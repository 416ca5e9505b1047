/*
 * Sets up a fixed preview map for one spot once the map is ready, turning gestures off and using
 * hybrid imagery. When the spot has a position, the camera jumps there and a SpotMapTask runs on
 * the same map with the repository and an icon-based delegate.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;

public final class SpotCameraAction implements OnMapReadyCallback
{
    public final Spot spot;
    public final MarkerDescriptorFactory callbackHelper;
    public final Repository mapController;

    public SpotCameraAction(final Spot spot, final MarkerDescriptorFactory callbackHelper, final Repository mapController) {
        this.spot = spot;
        this.callbackHelper = callbackHelper;
        this.mapController = mapController;
    }

    @Override
    public final void onMapReady(final GoogleMap bitmapShareCallback) {
        // With all gestures off, the view stays where the camera is placed.
        bitmapShareCallback.getUiSettings().setAllGesturesEnabled(false);
        bitmapShareCallback.setMapType(4);
        final Spot spot = this.spot;
        // A spot without a position leaves the camera at its default and no task runs.
        if (spot.getPosition() != null) {
            final Position position = spot.getPosition();
            position.getClass();
            final LatLng latLng = new LatLng(position.getLatitude(), position.getLongitude());
            // Zoom 13 with zero tilt and bearing gives a flat, north-up view; moveCamera jumps
            // without animation.
            bitmapShareCallback.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 13.0f, 0.0f, 0.0f)));
            // run is called directly, so the task finishes on the callback thread before
            // onMapReady returns.
            new SpotMapTask(spot, this.mapController, new MultiTypeDelegate(this.callbackHelper.iconProvider, (byte)21), bitmapShareCallback).run();
        }
    }
}
