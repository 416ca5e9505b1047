package unnamed;

/** Stand-in for Compose's SemanticsNodeWithAdjustedBounds (compose is not in the build): a semantics node and its bounds. */
public class NodeWithBounds {
    public sw3 node;
    public android.graphics.Rect adjustedBounds = new android.graphics.Rect();
}
