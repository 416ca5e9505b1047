package unnamed;

/**
 * Stands in for an SDK-internal group of timed event handlers: TaggedHolder3's EventDispatchTarget
 * role hands each of them, with the event's time, to the sink it is given.
 */
public final class HandlerGroup {
    public final Object[] handlers;

    public HandlerGroup(Object... handlers) {
        this.handlers = handlers;
    }
}
