/*
 * Appends an int and then a suffix to the given builder, and returns the whole built string.
 */
package text;

/**
 * Ends a generated toString.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
