/* Stand-in for the Maps SDK's CameraUpdateFactory: camera changes of the stand-in map. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    /**
     * This stub works without initialization, unlike the Maps SDK, whose factory throws until the
     * maps library is initialized.
     */
    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override CameraPosition apply(GoogleMap map) { return position; }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.camera;
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override CameraPosition apply(GoogleMap map) {
                CameraPosition c = map.camera;
                return new CameraPosition(target, zoom, c.tilt, c.bearing);
            }
        };
    }
}
