/*
 * Sends a SyncRequest across a Binder: writeRequest obtains a parcel from the base class, writes
 * the request into it with ParcelWriter, then transacts it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteServiceProxy extends BinderProxyBase implements SyncServiceInterface {
    public RemoteServiceProxy(IBinder binder, String path, byte flags) {
        super(binder, path, flags);
    }

    @Override
    public final void writeRequest(SyncRequest requestPayload) {
        Parcel req = obtainParcel();
        ParcelWriter.write(req, requestPayload);
        transact(req);
    }
}
