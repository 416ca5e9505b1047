/* Stand-in for Compose foundation's scrollable node as its semantics scroll-by action sees it (its
   scroll logic is private to androidx.compose.foundation.gestures.ScrollableNode): the node's
   coroutine scope and a suspending scroll by an offset. */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface GestureNode {
    CoroutineScope getScope();

    /** Scrolls by (x, y) pixels; a suspend function (answers COROUTINE_SUSPENDED while it runs). */
    Object scrollBy(float x, float y, Continuation continuation);
}
