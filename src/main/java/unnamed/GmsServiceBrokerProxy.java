/*
 * Client-side Binder proxy for the GMS service broker. getService packs a callback binder and a
 * request into a Parcel, sends it to the remote binder and turns a RemoteException into an
 * unchecked throw.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GmsServiceBrokerProxy implements ServiceBroker
{
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote)
    {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder()
    {
        return this.remote;
    }

    public final void getService(GmsCallback callback, GetServiceRequest request)
    {
        try
        {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try
            {
                // The write order (interface token, callback binder, the int 1, then the request)
                // is the layout the remote side reads. Reordering these writes breaks the call.
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callback);
                data.writeInt(1);
                ParcelableWriter.writeTo(request, data, 0);
                // Transaction code 46 with flags 0 makes a synchronous call that waits for the
                // reply.
                this.remote.transact(46, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally
            {
                // Both pooled parcels are recycled in finally, whether the transaction succeeds or
                // fails.
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException e)
        {
            // The throw only satisfies the compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The generic cast is unchecked, so the RemoteException leaves unwrapped even though no
        // throws clause declares it.
        throw (T) thrown;
    }
}
