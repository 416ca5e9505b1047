package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/** Stand-in for the ICancelToken proxy of play-services-basement (kind 3: cancel is call 2 without reply). */
public final class qt9 extends r45 implements ro1 {
    public qt9(IBinder remote, String descriptor, byte tag) {
        super(remote, descriptor, tag);
    }

    @Override
    public void cancel() throws RemoteException {
        J0(o0(), 2);
    }
}
