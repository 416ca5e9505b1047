package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failure for a when over an enum or sealed type that met a case it does not list. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void report() {
        throw new NoWhenBranchMatchedException();
    }
}
