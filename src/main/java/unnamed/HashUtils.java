package unnamed;

/** Starts the StringBuilder of a data class's toString with its first parts. */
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
}
