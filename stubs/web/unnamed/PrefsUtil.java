/* Stand-in for DataStore's get-with-default of a preferences value. */
package unnamed;

public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static Object getOrDefault(TagTable preferences, TagKey key, Object defaultValue) {
        Object value = preferences.get(key);
        return value != null ? value : defaultValue;
    }
}
