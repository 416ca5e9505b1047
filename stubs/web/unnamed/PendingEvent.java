package unnamed;

/** Stands in for an invalidation of Compose runtime that waits for its composition: the scope and the changed instance. */
public final class PendingEvent {
    public final EventKey key;
    public final Object event;

    public PendingEvent(EventKey key, Object event) {
        this.key = key;
        this.event = event;
    }
}
