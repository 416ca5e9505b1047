package unnamed;

import android.os.IBinder;

/** Stand-in for the fused location provider service proxy of play-services-location (internal). */
public final class yr9 extends r45 {
    public yr9(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService", (byte) 0);
    }
}
