package androidx.compose.ui.node;

/**
 * Stand-in for Compose's LayoutNode (compose is not in the build): a node of the layout tree, its
 * depth, whether it is attached, and its children.
 */
public class LayoutNode {
    public boolean isAttached;
    public int depth;
    public LayoutNode parent;
    public final java.util.List<LayoutNode> children = new java.util.ArrayList<>();
    /** The node chain of its modifiers. */
    public final unnamed.NodeChain c0 = new unnamed.NodeChain();

    public boolean isAttached() {
        return isAttached;
    }

    public int getDepth() {
        return depth;
    }
}
