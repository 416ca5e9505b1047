package unnamed;

import kotlin.coroutines.Continuation;

/**
 * One-method contract taking a value and a Continuation; the result is an untyped Object.
 */
public interface ValueTransform {

    Object transform(Object value, Continuation p2);
}
