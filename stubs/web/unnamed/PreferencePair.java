/* Stand-in for DataStore's Preferences.Pair: a key with its value. */
package unnamed;

public final class PreferencePair {
    public final TagKey key;
    public final Object value;

    public PreferencePair(TagKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
