package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the ads SDK's step that follows the signals of a request (kind 1): with the signals
 * in, it dispatches the request through the loader's flow.
 */
public final class ResponseHandler implements ResultTransform {
    public final SearchFilterSheet loader;
    public final AdTaskHolder listener;
    public final AdRequestParams params;
    public final RequestContext context;
    public final AdRequestHolder request;
    public final byte kind;

    public ResponseHandler(SearchFilterSheet loader, AdTaskHolder listener, AdRequestParams params, RequestContext context, AdRequestHolder request, byte kind) {
        this.loader = loader;
        this.listener = listener;
        this.params = params;
        this.context = context;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Object> apply(Object signals) {
        return ((FlowController) loader.first).dispatch(listener, context, request);
    }
}
