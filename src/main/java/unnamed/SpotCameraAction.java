package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.galtevia.data.Spot;

public final class SpotCameraAction implements MapAction
{
    public final Spot spot;
    public final ViewPresenterBase callbackHelper;
    public final GoogleMapController mapController;

    public SpotCameraAction(final Spot spot, final ViewPresenterBase callbackHelper, final GoogleMapController mapController) {
        this.spot = spot;
        this.callbackHelper = callbackHelper;
        this.mapController = mapController;
    }

    @Override
    public final void onMapReady(final BitmapShareCallback bitmapShareCallback) {
        bitmapShareCallback.getUiSettings().clear();
        bitmapShareCallback.setMapType(4);
        final Spot spot = this.spot;
        if (spot.getPosition() != null) {
            final SpotPosition position = spot.getPosition();
            position.getClass();
            final LatLng latLng = CollectionUtils2.toLatLng(position);
            bitmapShareCallback.moveCamera(CameraUpdates.fromPosition(new CameraPosition(latLng, 13.0f, 0.0f, 0.0f)));
            HashUtils2.launch(new SpotMapTask(spot, this.mapController, new MultiTypeDelegate(this.callbackHelper, (byte)21), bitmapShareCallback, null, (byte)1));
        }
    }
}
