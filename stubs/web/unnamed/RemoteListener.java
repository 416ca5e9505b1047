package unnamed;

/** Stands in for an ads SDK internal: listens for remote events. */
public interface RemoteListener {
    void onEvent(Object event);
}
