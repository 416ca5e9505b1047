package unnamed;

/** Stands in for an ads SDK internal: the callback that delivers one remote event to its listener. */
public interface RemoteEventCallback {
    void deliver(RemoteEvent event);
}
