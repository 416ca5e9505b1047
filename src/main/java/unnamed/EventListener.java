package unnamed;

/** Told of events: onEvent with the event, fire() for an event that carries no data. */
public interface EventListener {
    void onEvent(Object event);

    default void fire() {
        onEvent(null);
    }
}
