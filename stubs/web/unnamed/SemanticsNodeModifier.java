package unnamed;

/** Stand-in for Compose's SemanticsModifierNode (compose is not in the build). */
public abstract class SemanticsNodeModifier extends ModifierNode {
    public abstract boolean clearsDescendants();

    public abstract boolean mergesDescendants();

    public abstract void applySemantics(SemanticsReceiver receiver);
}
