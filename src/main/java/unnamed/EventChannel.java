package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/** A queue of events: senders {@link #send} them, the receiver takes them in order. */
public final class EventChannel extends LinkedBlockingQueue<Object> {
    public void send(Object event) {
        offer(event);
    }
}
