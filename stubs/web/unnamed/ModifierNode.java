/*
 * Stand-in for Compose's Modifier.Node (the Compose UI copy inside the web; Compose for Android is
 * not in the build): a node of a modifier chain, linked to its parent, attached while its layout
 * node is in the tree. node is the chain's delegate head (the node itself unless delegated).
 */
package unnamed;

public abstract class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean attached;

    public void onAttach() {
    }

    public void onDetach() {
    }
}
