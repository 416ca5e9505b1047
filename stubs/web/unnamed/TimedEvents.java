package unnamed;

/** Stands in for the SDK-internal routine that delivers a timed event to each handler of a group, in order. */
public final class TimedEvents {
    private TimedEvents() {
    }

    public static void dispatch(long time, EventTarget sink, Object[] handlers) {
        for (Object handler : handlers) {
            sink.onEvent(time, handler);
        }
    }
}
