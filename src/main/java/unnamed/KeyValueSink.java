package unnamed;

/**
 * Receives key/value pairs (ForwardingSink passes each on to its owner's sink).
 */
public interface KeyValueSink {
    void write(String key, String value);
}
