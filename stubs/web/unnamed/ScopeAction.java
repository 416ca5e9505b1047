/* Stand-in for the per-scope action of a snapshot change notification: scopes that read a changed value collect their awaiters (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ScopeAction {
    public final java.util.Set changed;
    public final ScopeTracker tracker;
    public final ValueRef pending;
    public final byte kind;

    public ScopeAction(java.util.Set changed, ScopeTracker tracker, ValueRef pending, byte kind) {
        this.changed = changed;
        this.tracker = tracker;
        this.pending = pending;
        this.kind = kind;
    }

    public Object invoke(Object scope) {
        if (scope instanceof PendingAwaiter && changed.contains(scope)) {
            if (pending.element == null) {
                pending.element = new java.util.ArrayList<>();
            }
            ((java.util.List) pending.element).add(scope);
        }
        return kotlin.Unit.INSTANCE;
    }
}
