package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * Stand-in for Compose UI's own TreeSet (androidx.compose.ui.node, a java.util.TreeSet kept in
 * the order of a comparator); Compose is not in the build. The sets of layout nodes a layout pass
 * still has to visit (ml6) hold one.
 */
public class y44 extends TreeSet {
    public y44(Comparator comparator) {
        super(comparator);
    }
}
