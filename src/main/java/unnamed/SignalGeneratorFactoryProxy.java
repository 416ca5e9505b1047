/*
 * Binder client proxy: J3 writes both arguments and a fixed int into a parcel, passes it with 2 to
 * L1, and turns the reply's strong binder into a du6, using the local interface when it already is
 * one and a bu6 wrapper otherwise.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SignalGeneratorFactoryProxy extends r45 implements gu6 {
    @Override
    public final du6 J3(vw2 wrapped, qm6 params) {
        du6 generator;
        Parcel data = y1();
        xa6.e(data, wrapped);
        xa6.e(data, params);
        data.writeInt(263305000);
        Parcel reply = L1(data, 2);
        IBinder strongBinder = reply.readStrongBinder();
        // A null binder in the reply yields a null generator.
        if (strongBinder == null) {
            generator = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            generator = localInterface instanceof du6 ? (du6) localInterface : new bu6(strongBinder);
        }
        reply.recycle();
        return generator;
    }

    public SignalGeneratorFactoryProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
