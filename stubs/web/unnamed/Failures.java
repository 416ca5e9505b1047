/*
 * Each helper throws instead of returning; ioError throws a checked IOException without declaring
 * it, because sneaky's unchecked generic cast hides it from the compiler.
 */
package unnamed;

import java.io.IOException;

/**
 * Stand-in for the shrinker-merged static throw helpers (Kotlin's and several libraries'
 * precondition failures: IllegalStateException, IllegalArgumentException, NoWhenBranchMatched,
 * the messaging client's IOException). Every member throws; none returns normally.
 */
public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidArgument(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        throw new IllegalArgumentException(text.toString());
    }

    public static void ioError(String message) {
        throw sneaky(new IOException(message));
    }

    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void unexpectedValue() {
        throw new IllegalStateException("unexpected value");
    }

    public static void wrap(Throwable cause, String message, Throwable initCause) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(initCause);
        throw npe;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
