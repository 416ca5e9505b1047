package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose UI's traversal of a node's descendants: each child is visited, and its own children only on ContinueTraversal. */
public final class TreeWalker {
    private TreeWalker() {
    }

    public static void visitChildren(TraversableNode node, Function1 visitor) {
        for (TraversableNode child : node.children) {
            Object action = visitor.invoke(child);
            if (action == TraversalAction.CancelTraversal) {
                return;
            }
            if (action == TraversalAction.ContinueTraversal) {
                visitChildren(child, visitor);
            }
        }
    }
}
