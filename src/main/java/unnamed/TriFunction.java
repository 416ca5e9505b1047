package unnamed;

/**
 * A function taking three arguments.
 */
public interface TriFunction extends ci1 {
    /**
     * Arguments and result are untyped, so callers cast them to the expected types.
     */
    Object apply(Object first, Object second, Object third);
}
