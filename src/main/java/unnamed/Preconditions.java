/*
 * Static checks that send failures to ErrorReporter, plus a lookup from a zero-based number to a
 * one-based value.
 */
package unnamed;

public abstract class Preconditions {

    /**
     * Returns number + 1 for numbers 0 through 5 and falls back to 1 otherwise, so 2 gives 3 and
     * both 9 and -1 give 1.
     */
    public static int findEnumValue(int number) {
        final int[] values = new int[]{
                1, 2, 3, 4, 5, 6
        };
        for (int value : values) {
            if (value == 0) throw null;
            if (value - 1 == number) return value;
        }
        return 1;
    }

    public static void requireNonNullProvided(Object paramT) {
        if (paramT == null) {
            ErrorReporter.nullValue("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * The message uses the class's canonical name, which can be null for anonymous or local
     * classes.
     */
    public static void checkInjectedNotNull(Object object, Class name) {
        if (object == null) {
            ErrorReporter.illegalState("" + name.getCanonicalName() + " must be set");
        }
    }

}
