package unnamed;

/**
 * One-method contract taking a value and a Continuation2; the result is an untyped Object.
 */
public interface ValueTransform {

    Object transform(Object value, Continuation2 p2);
}
