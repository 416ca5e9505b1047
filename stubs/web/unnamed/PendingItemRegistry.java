package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a library-internal registry of pending items (as TaskDispatcher kind 4 uses it):
 * the items still pending, guarded by {@link #lock}; {@link #onEmpty()} runs the action given at
 * construction once the last item is removed.
 */
public final class PendingItemRegistry {
    public final Object lock = new Object();
    public final Set<PendingItem> items = new HashSet<>();
    private final Runnable whenEmpty;

    public PendingItemRegistry(Runnable whenEmpty) {
        this.whenEmpty = whenEmpty;
    }

    public void onEmpty() {
        whenEmpty.run();
    }
}
