package unnamed;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Passes one-off UI events (loading started, failed, finished, ...) to whoever observes at the
 * time; events published with no observer are dropped.
 */
public final class EventRelay {
    private final PublishSubject<Object> events = PublishSubject.create();
    /** Where text messages posted to the relay go (CompositeCallback's default kind). */
    public StringListener listener;

    public void publish(Object event) {
        events.onNext(event);
    }
}
