package unnamed;

/**
 * A wait for one event (SwitchedFunction kind 1): {@link #completer} ends it when the event comes,
 * null once done.
 */
public final class EventWaiter {
    public Completer completer;

    public EventWaiter(Completer completer) {
        this.completer = completer;
    }
}
