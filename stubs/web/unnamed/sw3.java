package unnamed;

/** Stand-in for Compose's SemanticsNode (compose is not in the build): its layout node (c). */
public class sw3 {
    public androidx.compose.ui.node.LayoutNode c;
}
