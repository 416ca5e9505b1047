package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A piece of screen state that is also its own stream: {@link #value} is the current value,
 * {@link #emit} sets it and passes it on, and a subscriber gets the current value first and every
 * emitted one after it (a BehaviorSubject behind an Observable). A null initial value means "none
 * yet": subscribers then wait for the first emit.
 */
public class ValueSubject extends Observable<Object> {

    public volatile Object value;

    private final BehaviorSubject<Object> subject;

    public ValueSubject(Object initial) {
        this.value = initial;
        this.subject = initial == null ? BehaviorSubject.create() : BehaviorSubject.createDefault(initial);
    }

    public void emit(Object newValue) {
        synchronized (this) {
            value = newValue;
        }
        subject.onNext(newValue);
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        subject.subscribe(observer);
    }
}
