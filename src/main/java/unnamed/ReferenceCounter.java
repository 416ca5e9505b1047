/*
 * Changes one counter on a target chosen by kind: kind 0 changes a CounterHolder's count and any
 * other kind changes a DependencyTracker's depth, with no locking or bounds.
 */
package unnamed;

public final class ReferenceCounter {
    public final byte kind;
    public final Object target;
    /**
     * The target's class must match kind, or decrement and increment throw ClassCastException.
     */
    public ReferenceCounter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void decrement() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((CounterHolder) target).count--;
                break;
            default:
                --((DependencyTracker) target).depth;
        }
    }

    public final void increment() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((CounterHolder) target).count++;
                break;
            default:
                ++((DependencyTracker) target).depth;
        }
    }
}
