package unnamed;

import android.os.RemoteException;

/** A string read from a remote (bound) service, which may fail with a RemoteException. */
public interface RemoteStringSource {
    String getValue() throws RemoteException;
}
