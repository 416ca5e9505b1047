package unnamed;

/** Stand-in for Compose's snapshot read observer (a Function1 over the state read). */
public interface ReadObserver {
    void onRead(Object state);
}
