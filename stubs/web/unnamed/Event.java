package unnamed;

/** Stands in for an SDK-internal event object handed to a completion callback. */
public class Event {
}
