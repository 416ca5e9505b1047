package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Stand-in for Compose UI's DepthSortedSet (androidx.compose.ui.node, internal: the shrunk copy's
 * callers read its tree set). The layout nodes a measure or layout pass still has to visit, shallowest first
 * ({@link #b}); {@link #k} adds a node. Built as {@code new ml6((byte) 10)}: the byte is the
 * shrinker's role number of this merged class (10, the depth-sorted set).
 */
public final class ml6 {
    public final byte kind;
    public final y44 b;

    public ml6(byte kind) {
        this.kind = kind;
        this.b = new y44(u71.d);
    }

    /** Adds an attached node. */
    public final void k(LayoutNode node) {
        if (!node.isAttached()) {
            throw new IllegalStateException("DepthSortedSet.add called on an unattached node");
        }
        b.add(node);
    }
}
