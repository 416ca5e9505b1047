package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * The shrinker's shared throw helpers: Kotlin's failure for a when over an enum or sealed type that
 * met a case it does not list, and an iterator's failure past its last element; and the plain
 * throws it moved out of library code (a required value that is null, a bad state, a bad argument).
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void report() {
        throw new NoWhenBranchMatchedException();
    }

    public static void reportUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void reportUnexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void reportUnexpected() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void p() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void reportNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void nullValue(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void illegalArgument(String first, Object second, String third, Object fourth) {
        throw new IllegalArgumentException(first + second + third + fourth);
    }

    /** A required argument is missing or bad (Kotlin's require and requireNotNull, the billing builders' checks). */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A saved-state bundle lacks the value stored under key (androidx savedstate's check). */
    public static void missingValue(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type.");
    }

    /** An item of a saveable list cannot be put in a bundle: prefix + index + middle + item. */
    public static void throwForItem(int index, String middle, Object item, String prefix) {
        throw new IllegalArgumentException(prefix + index + middle + item);
    }
}
