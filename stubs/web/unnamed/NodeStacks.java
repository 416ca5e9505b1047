package unnamed;

/** Stand-in for Compose's node-visit helper (compose is not in the build): pops the last node of a MutableVector stack, or null when it is empty or absent. */
public final class NodeStacks {
    private NodeStacks() {
    }

    public static ModifierNode popOrNull(gp2 stack) {
        if (stack == null || stack.c == 0) {
            return null;
        }
        ModifierNode last = (ModifierNode) stack.a[--stack.c];
        stack.a[stack.c] = null;
        return last;
    }
}
