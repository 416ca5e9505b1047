package unnamed;

/** Stand-in for Compose's LayoutCoordinates of a measured node (compose is not in the build): its layout node and packed measured size. */
public class MeasuredNode {
    public androidx.compose.ui.node.LayoutNode node;
    public long measuredSize;

    public androidx.compose.ui.node.LayoutNode getNode() {
        return node;
    }
}
