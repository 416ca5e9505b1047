package unnamed;

import android.os.Binder;

/** Stand-in for play-services-location's listener transport binder registered with the service. */
public final class kd7 extends Binder {
    public final zn6 b;

    public kd7(zn6 callback) {
        this.b = callback;
    }
}
