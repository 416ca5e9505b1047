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

    /** The same as {@link #combine}, under the name the marker descriptor's hashCode uses. */
    public static int hash(int hash, float value, int factor) {
        return combine(hash, value, factor);
    }

    /** Appends the four parts to builder and returns the text (a generated string template). */
    public static String concat(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /**
     * RxJava's way to pass a checked failure out of subscribe: a NullPointerException with the
     * message, caused by cause.
     */
    public static NullPointerException asNullPointer(Throwable failure, Throwable unused, String message, Throwable cause) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }

    /** Same as asNullPointer: the failure of subscribeActual leaves as a NullPointerException. */
    public static NullPointerException wrapFailure(Throwable failure, String message, Throwable cause) {
        return asNullPointer(failure, null, message, cause);
    }
}
