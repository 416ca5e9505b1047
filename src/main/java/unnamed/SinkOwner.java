package unnamed;

/**
 * Holds the sink that a ForwardingSink writes through to; the sink may be replaced.
 */
public class SinkOwner {
    public KeyValueSink sink;

    public SinkOwner(KeyValueSink sink) {
        this.sink = sink;
    }
}
