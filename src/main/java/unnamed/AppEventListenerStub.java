/*
 * Receives app events through a Binder transaction and hands the event name and data to the
 * wrapped callback.
 */
package unnamed;

import android.os.Parcel;

public final class AppEventListenerStub extends StubBase implements AppEventInterface {
    public static final int RESERVED_FLAG = 0;
    public final AppEventCallback listener;

    public AppEventListenerStub(AppEventCallback appEventCallback) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = appEventCallback;
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        this.listener.onAppEvent(str, str2);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        String name = parcel.readString();
        String data = parcel.readString();
        ParcelHelper.enforceEnd(parcel);
        onAppEvent(name, data);
        parcel2.writeNoException();
        return true;
    }
}
