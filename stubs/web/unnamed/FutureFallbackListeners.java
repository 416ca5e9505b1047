/* Stand-in for the ads SDK's chained future (the result of transformAsync): a plain forwarding future. */
package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureFallbackListeners<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> {
    public FutureFallbackListeners(ListenableFuture<V> delegate) {
        super(delegate);
    }
}
