package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX Navigation's internal navigator state (NavigatorState): the back stack
 * of {@link StackEntry} entries, held in a state cell and changed under its lock.
 */
public final class StackHolder {
    public final Object lock = new Object();
    public final StateCell entries = new StateCell(new ArrayList<StackEntry>());
}
