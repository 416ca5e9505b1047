/* Stand-in for Compose's scope map of a snapshot state observer: observed scopes under a lock (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ScopeTracker {
    public final Object lock = new Object();
    public final HashedMap scopes = new HashedMap();
}
