package unnamed;

/** Stand-in for Compose's snapshot (compose is not in the build): the read observer it notifies. */
public class StateSnapshot {
    public ReadObserver readObserver;

    public ReadObserver getReadObserver() {
        return readObserver;
    }
}
