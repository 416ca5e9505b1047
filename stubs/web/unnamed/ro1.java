package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Play services ICancelToken: cancels the call it belongs to. */
public interface ro1 extends IInterface {
    void cancel() throws RemoteException;
}
