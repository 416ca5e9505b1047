package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * A state holder seen as an Observable: subscribers get the current value (when there is one)
 * and every later one that emit(value) pushes. A null initial value means no value yet.
 */
public class StateObservable extends Observable<Object> {
    private final BehaviorSubject<Object> subject;

    public StateObservable(Object initial) {
        subject = initial == null ? BehaviorSubject.create() : BehaviorSubject.createDefault(initial);
    }

    /** Pushes a new value to the subscribers. */
    public void emit(Object value) {
        subject.onNext(value);
    }

    /** The current value, or null when none was pushed yet. */
    public Object getValue() {
        return subject.getValue();
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        subject.subscribe(observer);
    }
}
