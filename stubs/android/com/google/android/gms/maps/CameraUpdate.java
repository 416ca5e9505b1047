/* Stand-in for the Maps SDK's CameraUpdate: a change of the stand-in map's camera. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(GoogleMap map);
}
