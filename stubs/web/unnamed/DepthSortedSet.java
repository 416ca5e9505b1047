package unnamed;

/** Stand-in for Compose's DepthSortedSet (compose is not in the build): layout nodes ordered by depth. */
public class DepthSortedSet {
    /** Shallower nodes first; nodes of one depth by identity. */
    public static final java.util.Comparator<androidx.compose.ui.node.LayoutNode> DEPTH_ORDER = u71.d::compare;

    private final java.util.TreeSet<androidx.compose.ui.node.LayoutNode> set;

    public DepthSortedSet(java.util.Comparator<androidx.compose.ui.node.LayoutNode> comparator) {
        this.set = new java.util.TreeSet<>(comparator);
    }

    public void add(androidx.compose.ui.node.LayoutNode node) {
        set.add(node);
    }

    public boolean remove(androidx.compose.ui.node.LayoutNode node) {
        return set.remove(node);
    }

    @Override
    public String toString() {
        return set.toString();
    }
}
