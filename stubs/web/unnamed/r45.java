package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Play services base binder proxy (BaseProxy, shaded into each GMS artifact): a
 * parcel with the interface token, a call that answers the reply, and a call with no reply. The
 * decompiled subclasses name these o0/y1, w0/L1 and J0/d2.
 */
public class r45 implements IInterface {
    public final IBinder a;
    public final String b;

    public r45(IBinder remote, String descriptor, byte tag) {
        this.a = remote;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    /** A parcel with this interface's token written. */
    public final Parcel o0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    public final Parcel y1() {
        return o0();
    }

    /** Sends data as call code and answers the reply (the caller recycles it); data is recycled. */
    public final Parcel w0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel L1(Parcel data, int code) throws RemoteException {
        return w0(data, code);
    }

    /** Sends data as call code and checks the reply for an exception; both parcels are recycled. */
    public final void J0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final void d2(Parcel data, int code) throws RemoteException {
        J0(data, code);
    }
}
