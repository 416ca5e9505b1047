package androidx.compose.ui.node;

/**
 * Stand-in for Compose's LayoutNode (compose is not in the build): a node of the layout tree, its
 * depth, whether it is attached, its children, its lookahead root, and the update bookkeeping the
 * layout-tree walk reads (i0: needs update, j0: nodes to measure in its subtree, j(): update step).
 */
public class LayoutNode {
    public boolean isAttached;
    public int depth;
    public LayoutNode parent;
    public final java.util.List<LayoutNode> children = new java.util.ArrayList<>();
    /** The node chain of its modifiers. */
    public final unnamed.NodeChain c0 = new unnamed.NodeChain();
    /** The lookahead root, or null when the node has none. */
    public LayoutNode h;
    /** Whether the node needs an update. */
    public boolean i0;
    /** How many nodes of its subtree are still to measure. */
    public int j0;

    public boolean isAttached() {
        return isAttached;
    }

    public int getDepth() {
        return depth;
    }

    /** The update step: the node's pending update is done. */
    public void j() {
        if (i0) {
            i0 = false;
            if (parent != null && parent.j0 > 0) {
                parent.j0--;
            }
        }
    }

    /** Its children as Compose's MutableVector. */
    public unnamed.gp2 K() {
        unnamed.gp2 vector = new unnamed.gp2(new Object[Math.max(16, children.size())]);
        for (LayoutNode child : children) {
            vector.b(child);
        }
        return vector;
    }
}
