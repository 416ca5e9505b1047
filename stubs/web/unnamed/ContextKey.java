/*
 * Stand-in for kotlin's CoroutineContext.Key as seen by the web's copy of the coroutine context
 * (ContextElementSet): the key an element of a context is found by.
 */
package unnamed;

public interface ContextKey {
}
