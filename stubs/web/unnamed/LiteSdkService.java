/*
 * Stand-in for the ads SDK's binder interface to the Lite SDK in Play services (not served): it
 * reports the Lite SDK's version.
 */
package unnamed;

import android.os.RemoteException;

public interface LiteSdkService {

    SdkVersionInfo getLiteSdkVersion() throws RemoteException;
}
