package unnamed;

/** Steps of a data class's generated toString and hashCode. */
public final class HashUtils {
    private HashUtils() {
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /**
     * Adds the hash of value to hash and multiplies the sum by factor.
     */
    public static int combine(int hash, float value, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
