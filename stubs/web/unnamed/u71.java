package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

/**
 * Stand-in for a shrinker-merged lambda group of Compose (the byte picks the role). Kind 0, d, is
 * the layout pass's node order (DepthSortedSet's comparator): shallower nodes first, then by
 * identity hash so that different nodes of one depth never compare equal. Kind 10 is DiffUtil's
 * DIAGONAL_COMPARATOR: diagonals ({@link yo0}) by their start in the old list (x), ascending.
 */
public final class u71 implements Comparator<Object> {
    public static final u71 d = new u71((byte) 0);

    public final byte kind;

    public u71(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 10) {
            return ((yo0) first).a - ((yo0) second).a;
        }
        LayoutNode a = (LayoutNode) first;
        LayoutNode b = (LayoutNode) second;
        int byDepth = Integer.compare(a.getDepth$ui_release(), b.getDepth$ui_release());
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
