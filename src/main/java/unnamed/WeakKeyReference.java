/*
 * Chain entry for a concurrent map whose key is held only weakly and queued on referenceQueue once
 * collected. The hash and the next link are fixed at construction, so the entry keeps its place in
 * the chain even after getKey starts returning null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakKeyReference extends WeakReference implements ConcurrentMapEntry {
    public final int hash;
    public final ConcurrentMapEntry next;

    public WeakKeyReference(ReferenceQueue referenceQueue, Object key, int hash, ConcurrentMapEntry next) {
        super(key, referenceQueue);
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final ConcurrentMapEntry getNext() {
        return this.next;
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return get();
    }
}
