/*
 * Forwards listener events across a Binder to a remote object. Each method gets a parcel from
 * obtainParcel, writes at most one argument into it, and sends it through transactVoid with a
 * fixed transaction code. Codes 1 through 9 are each used once, and the method order does not
 * follow the code order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdListenerProxy extends BinderProxyBase implements RemoteAdListener {
    public AdListenerProxy(IBinder iBinder) {
        // The descriptor string and the byte variant go to the base class unchanged, which uses
        // them for every transaction this proxy sends.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener", (byte) 8);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifyFirstEvent() {
        transactVoid(obtainParcel(), 1);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifyIntEvent(int i) {
        Parcel parcel = obtainParcel();
        // The int is the only payload and is written after whatever obtainParcel has already put
        // in the parcel.
        parcel.writeInt(i);
        transactVoid(parcel, 2);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifyThirdEvent() {
        transactVoid(obtainParcel(), 3);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifyParcelableEvent(ListenerPayload payload) {
        Parcel parcel = obtainParcel();
        ParcelHelpers.writeParcelable(parcel, payload);
        // Uses code 8 even though the method appears fourth. Codes must stay in step with what the
        // receiving side dispatches on, so renumbering breaks the link.
        transactVoid(parcel, 8);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifyFourthEvent() {
        transactVoid(obtainParcel(), 4);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifyFifthEvent() {
        transactVoid(obtainParcel(), 5);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifySixthEvent() {
        transactVoid(obtainParcel(), 6);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifyNinthEvent() {
        transactVoid(obtainParcel(), 9);
    }

    @Override // unnamed.RemoteAdListener
    public final void notifySeventhEvent() {
        transactVoid(obtainParcel(), 7);
    }
}
