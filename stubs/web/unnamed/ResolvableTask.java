/*
 * Stand-in for the ads SDK's signal source interface (play-services-ads is not served): a source
 * names its signal type and resolves to a future of the signal.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResolvableTask {

    int getTypeCode();

    ListenableFuture resolve();
}
