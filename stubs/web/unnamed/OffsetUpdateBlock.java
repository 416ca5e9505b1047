/* Stand-in for Compose foundation's scroll-by suspend block (ScrollableNode's semantics scrollBy
   action launches it): scrolls the node by the offset it was given. */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class OffsetUpdateBlock implements Function2 {
    private final GestureNode node;
    private final float x;
    private final float y;

    public OffsetUpdateBlock(GestureNode node, Float x, Float y, Continuation completion) {
        this.node = node;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return node.scrollBy(x, y, (Continuation) continuation);
    }
}
