package unnamed;

/** Stand-in for Compose's DelegatingNode (compose is not in the build): its first delegate node. */
public abstract class DelegatingModifierNode extends ModifierNode {
    public ModifierNode firstDelegate;
}
