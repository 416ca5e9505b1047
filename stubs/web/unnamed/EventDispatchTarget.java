package unnamed;

/** Stands in for a media/animation SDK internal: dispatches timed events and notifies listeners. */
public interface EventDispatchTarget {
    void dispatchEvent(long time, EventTarget sink);

    void notifyListener(Object listener);
}
