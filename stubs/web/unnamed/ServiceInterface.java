/*
 * Stand-in for the ads SDK's binder interface of its signal service in Play services
 * (play-services-ads is not served): a request parcel and a one-way call.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceInterface {

    Parcel obtainParcel();

    void transact(Parcel data, int code) throws RemoteException;
}
