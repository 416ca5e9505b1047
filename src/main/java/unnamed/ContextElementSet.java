/*
 * Declares a composable set of elements keyed by ContextKey: combine, look up, fold over, remove.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ContextElementSet {
    ContextElementSet plus(ContextElementSet context);

    CoroutineContextElement get(ContextKey key);

    Object fold(Object initial, Function2 operation);

    ContextElementSet minusKey(ContextKey key);
}
