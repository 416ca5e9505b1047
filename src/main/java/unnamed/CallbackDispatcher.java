/*
 * Single callback object whose behavior is chosen by the kind byte given at construction, with
 * each branch writing what it finds into the shared state holder. Kind 0 stores the argument. Kind
 * 1 records the first hover node whose cursor is in bounds. Kind 2 records the first attached node
 * and stops the traversal. Any other kind collects layout node references into a list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.List;

public final class CallbackDispatcher implements Function1 {
    public final     byte       kind;
    /**
     * Output slot for every branch; its value field receives the adder, node or list that the
     * selected branch finds.
     */
    public final BooleanRef state;

    public CallbackDispatcher(BooleanRef b, byte b2) {
        kind = b2;
        state  = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                IndexedAdder adder = (IndexedAdder) obj;
                Class reflectedClass = AndroidComposeView.g1;
                this.state.value = adder;
                return Boolean.TRUE;
            case 1:
                PointerHoverIconNode hoverNode = (PointerHoverIconNode) obj;
                Object current = this.state.value;
                // Only the first in-bounds node is kept; once value is set, later nodes leave it
                // unchanged.
                if (current == null && hoverNode.cursorInBounds) {
                    this.state.value = hoverNode;
                } else if (current != null) {
                    hoverNode.getClass();
                }
                return Boolean.TRUE;
            case 2:
                NodeParent traversable = (NodeParent) obj;
                boolean continueTraversal;
                if (((ModifierNode) traversable).node.attached) {
                    this.state.value = traversable;
                    // Returning false ends the traversal at the first attached node, so value
                    // holds exactly that node.
                    continueTraversal = false;
                } else {
                    continueTraversal = true;
                }
                return continueTraversal;
            default:
                NodeParent child = (NodeParent) obj;
                child.getClass();
                LayoutNodeRef ref = ((LayoutNode) child).nodeRef;
                List list = (List) this.state.value;
                // On the first child there is no list yet, so one is created holding that single
                // reference; later children are appended to it.
                if (list != null) {
                    list.add(ref);
                } else {
                    list = Lists.of(new LayoutNodeRef[]{ref});
                }
                this.state.value = list;
                // The visited node's own subtree is skipped while its siblings are still visited,
                // so only references at this level are gathered.
                return TraversalResult.SkipSubtreeAndContinueTraversal;
        }
    }
}
