package unnamed;

/** Makes the change that replaces one node of a tree by another. */
public interface EditOps {
    Object apply(Node from, Node to);
}
