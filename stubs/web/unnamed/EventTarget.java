package unnamed;

/** Stands in for an SDK-internal sink that timed events are dispatched to. */
public interface EventTarget {
    void onEvent(long time, Object event);
}
