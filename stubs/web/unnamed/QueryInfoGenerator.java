package unnamed;

import android.os.RemoteException;

/** Stands in for the ads SDK's remote query-info generator (loaded from the ads module, which is not here). */
public interface QueryInfoGenerator {
    void requestQueryInfo(ContextWrapperHandle context, QueryInfoRequest request, QueryInfoResultCallback callback) throws RemoteException;
}
