package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ads SDK's adapter from a plain step (SearchParams) to a task-graph transform. */
public final class ParamsHolder implements ResultTransform {
    public final SearchParams params;
    public final byte kind;

    public ParamsHolder(SearchParams params, byte kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) throws Exception {
        return Futures.immediateFuture(params.apply(input));
    }
}
