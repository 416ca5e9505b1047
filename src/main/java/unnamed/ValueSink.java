package unnamed;

/** Takes values handed to it: accept for each value, onValue for values pushed by a source. */
public interface ValueSink {
    void accept(Object value);

    void onValue(Object value);
}
