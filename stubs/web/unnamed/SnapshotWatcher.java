/* Stand-in for a waiter for changes of one state object or a set of them (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class SnapshotWatcher {
    public final Object lock = new Object();
    public Object watchedObject;
    public HashedSet watchedSet;
    public PendingAwaiter awaiter;
}
