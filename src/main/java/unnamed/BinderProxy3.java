/*
 * Wraps an IBinder as a client-side proxy; transactAndRead sends a request parcel and returns the
 * reply once it has been checked for a remote exception.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy3 implements RemoteInterface, IInterface {
    public final IBinder remote;

    public BinderProxy3(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Flags 0 makes a blocking call. The request is always recycled in the finally block; the
     * reply goes back to the caller to recycle, or is recycled here when a RuntimeException,
     * including one rethrown by readException, escapes.
     */
    public final Parcel transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
