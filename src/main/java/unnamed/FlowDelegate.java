/*
 * Wraps another flow source: collect passes the collector through a CollectorWrapper before
 * delegating, and getData returns the delegate's data unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FlowDelegate implements FlowSource {

    public final FlowSource delegate;

    public FlowDelegate(FlowSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(Function2 collector, InterceptedContinuation continuation) {
        return this.delegate.collect(new CollectorWrapper(collector, null, (byte) 0), continuation);
    }

    @Override
    public final FlowMetadata getData() {
        return this.delegate.getData();
    }
}
