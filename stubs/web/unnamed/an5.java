package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** Stand-in for firebase-auth's internal callbacks binder interface (firebase-auth is not served). */
public interface an5 {
    void d(Status status, e73 response) throws RemoteException;

    void e(ct5 response) throws RemoteException;

    void f(cl2 wrapper) throws RemoteException;

    void g(of2 credential) throws RemoteException;

    void h(dt5 response) throws RemoteException;

    void i(dt5 response, ns5 user) throws RemoteException;

    void j(Status status) throws RemoteException;

    void zzd() throws RemoteException;

    void zzl() throws RemoteException;

    void zzn() throws RemoteException;
}
