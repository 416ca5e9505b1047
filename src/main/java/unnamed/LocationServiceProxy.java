/*
 * Implements dc6 over r45. f1 writes both of its arguments into the parcel from y1() and hands it
 * to d2 with code 4. zzg reads a strong binder from the parcel L1 returns and converts it with
 * b77.J3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class LocationServiceProxy extends r45 implements dc6 {
    public LocationServiceProxy(IBinder binder, String descriptor, byte tag) {
        super(binder, descriptor, tag);
    }

    @Override
    public final void f1(iq1 wrapper, ic6 callback) {
        Parcel data = y1();
        xa6.e(data, wrapper);
        xa6.e(data, callback);
        d2(data, 4);
    }

    @Override
    public final we7 zzg() {
        Parcel reply = L1(y1(), 5);
        we7 result = b77.J3(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }
}
