package unnamed;

/** Stand-in for Compose's AndroidComposeViewAccessibilityDelegateCompat (compose is not in the build): what a scroll update reads and tells. */
public abstract class ComposeAccessibilityHelper {
    public android.view.View view;
    public int primaryNodeId = Integer.MIN_VALUE;
    public int secondaryNodeId = Integer.MIN_VALUE;
    public NodeInfoWrapper primaryNodeInfo;
    public NodeInfoWrapper secondaryNodeInfo;
    public final java.util.Map<Integer, AxisRange> horizontalScrollRanges = new java.util.HashMap<>();
    public final java.util.Map<Integer, AxisRange> verticalScrollRanges = new java.util.HashMap<>();

    /** The accessibility id of a semantics node (the root node is the view itself). */
    public abstract int toVirtualViewId(int semanticsNodeId);

    /** The semantics nodes now on screen by id. */
    public abstract java.util.Map<Integer, NodeWithBounds> currentSemanticsNodes();

    public android.graphics.Rect boundsInScreen(NodeWithBounds node) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        android.graphics.Rect bounds = new android.graphics.Rect(node.adjustedBounds);
        bounds.offset(location[0], location[1]);
        return bounds;
    }

    /** Sends the subtree-changed event for the layout node's semantics. */
    public abstract void notifySubtreeChanged(androidx.compose.ui.node.LayoutNode layoutNode);
}
