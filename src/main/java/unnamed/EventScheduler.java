package unnamed;

/** Takes events for later handling: schedule tells whether the event was handled, queued or ignored. */
public interface EventScheduler {
    ScheduleResult schedule(EventKey key, Object event);

    boolean handles(ActionRequest request);
}
