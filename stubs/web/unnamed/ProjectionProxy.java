package unnamed;

import android.os.IBinder;

/** Stands in for the maps SDK's internal projection delegate proxy (screen point to LatLng and back). */
public class ProjectionProxy extends RemoteProxy {
    public ProjectionProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }
}
