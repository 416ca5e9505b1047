package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ads SDK's ad load strategy: loads an ad for a request and reports the request in flight. */
public interface AdLoadStrategy {
    ListenableFuture load(AdTaskHolder listener, RequestContext context);

    Object currentRequest();
}
