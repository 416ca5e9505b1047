/*
 * BaseDecoder over a Source. createDecoder builds a new StreamDecoder on the same source with the
 * new context, capacity and options, so derived decoders share one source.
 */
package unnamed;

public final class StreamDecoder extends BaseDecoder {
    public StreamDecoder(Source dataSource, ContextElementSet context, int capacity, Options options) {
        super(dataSource, context, capacity, options);
    }

    @Override
    public final ResourceDecoder createDecoder(ContextElementSet context, int capacity, Options options) {
        return new StreamDecoder(source, context, capacity, options);
    }

    @Override
    public final Source getSource() {
        return source;
    }
}
