package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the client-side proxy of Play services blockstore's internal
 * IRestoreCredentialService: the remote binder that calls are transacted on.
 */
public class ServiceStub implements CredentialService {
    public final IBinder binder;

    public ServiceStub(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
