/*
 * Binder interface whose two calls each carry a string, a Bundle and a callback object, and may
 * throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void requestWithCallback(String string, Bundle bundle, RequestCallback callback) throws RemoteException;

    void notifyWithCallback(String string, Bundle bundle, NotifyCallback callback) throws RemoteException;
}
