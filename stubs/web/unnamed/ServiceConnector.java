/*
 * Stand-in for the ads SDK's connection to the Play services ads identifier service. No such
 * service runs here: connect() fails, so GPID requests end in their error path.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ServiceConnector {
    public ListenableFuture<Object> connect() {
        return Futures.immediateFailedFuture(new IllegalStateException("ads identifier service not available"));
    }
}
