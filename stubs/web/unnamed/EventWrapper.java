package unnamed;

/** One collected event with the consumer that is to handle it. */
public class EventWrapper {
    public final Object event;
    public final Object consumer;

    public EventWrapper(Object event, Object consumer) {
        this.event = event;
        this.consumer = consumer;
    }
}
