/*
 * Keeps one load's request, listener, executor and timing in final fields, stored unchecked.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's resolved request parameters of one load. */
public final class AdRequestParams {
    public final RequestContext context;
    public final AdTaskHolder listener;
    public final AdRequestParcel request;
    public final String adUnitId;
    public final Executor executor;
    public final AdTiming timing;
    public final Object extras;

    public AdRequestParams(RequestContext context, AdTaskHolder listener, AdRequestParcel request, String adUnitId, Executor executor, AdTiming timing, Object extras) {
        this.context = context;
        this.listener = listener;
        this.request = request;
        this.adUnitId = adUnitId;
        this.executor = executor;
        this.timing = timing;
        this.extras = extras;
    }
}
