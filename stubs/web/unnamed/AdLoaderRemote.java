package unnamed;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote ad loader (the binder to the ad service). */
public interface AdLoaderRemote {
    void setListener(AdLoadCallback listener) throws RemoteException;

    void load(Object requestParcel) throws RemoteException;
}
