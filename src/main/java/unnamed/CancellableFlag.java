/*
 * Tracks a one-time disposal as an AtomicBoolean that reads true once disposed. On that first
 * disposal the registry it was created with is told to remove it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableFlag extends AtomicBoolean implements Releasable {
    public final DownstreamObserver observer;
    public final SubscriberRegistry registry;

    public CancellableFlag(DownstreamObserver observer, SubscriberRegistry registry) {
        this.observer = observer;
        this.registry = registry;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of any number of repeated or concurrent calls reach
        // registry.remove.
        if (compareAndSet(false, true)) {
            this.registry.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
