/*
 * Stand-in for kotlin's CoroutineContext.Element as seen by the web's copy of the coroutine
 * context (ContextElementSet): an element is a context of its own, found by its key.
 */
package unnamed;

public interface CoroutineContextElement extends ContextElementSet {

    ContextKey getKey();
}
