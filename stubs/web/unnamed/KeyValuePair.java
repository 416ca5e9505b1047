package unnamed;

/** Stand-in for the Kotlin pair a bundleOf call is given: a key and its value. */
public final class KeyValuePair {
    public final String key;
    public final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
