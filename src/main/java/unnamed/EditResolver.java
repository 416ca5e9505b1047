package unnamed;

/**
 * Resolves an edit's target node in a tree (SwitchedFunction kind 22): the node the value applies
 * to, or null when it applies to none; {@link #getOps()} makes the resulting change.
 */
public interface EditResolver {
    Node resolve(Node node, Object value, TreeScope scope);

    EditOps getOps();
}
