package unnamed;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * One value of a decompiled screen's state (the Kotlin screens keep theirs in uistate.ViewStateHolder):
 * its current {@link #value}, {@link #setValue} to change it, and {@link #stream}, which gives the current
 * value on subscription and every change after it. Setting an equal value passes nothing on. Values are
 * never null (screens hold an Optional where a value may be absent); a holder made without a value has
 * none (null) until the first is set, and its stream starts with that one. The decompiled screens name
 * the same members differently: {@link #current} reads like value, {@link #source}, {@link #changes} and
 * {@link #observable} are the stream, and set, onNext, publish, update, emit and accept set the value.
 */
public class MapMarkerDisplay {

    public volatile Object value;

    public volatile Object current;

    private final BehaviorSubject<Object> subject;

    public final Observable<Object> stream;

    public final Observable<Object> source;

    public final Observable<Object> changes;

    public final Observable<Object> observable;

    public MapMarkerDisplay(Object initial) {
        this.value = Objects.requireNonNull(initial, "initial");
        this.current = initial;
        this.subject = BehaviorSubject.createDefault(initial);
        this.stream = subject.hide();
        this.source = stream;
        this.changes = stream;
        this.observable = stream;
    }

    public MapMarkerDisplay() {
        this.subject = BehaviorSubject.create();
        this.stream = subject.hide();
        this.source = stream;
        this.changes = stream;
        this.observable = stream;
    }

    public void setValue(Object newValue) {
        Objects.requireNonNull(newValue, "value");
        synchronized (this) {
            if (newValue.equals(value)) {
                return;
            }
            value = newValue;
            current = newValue;
        }
        subject.onNext(newValue);
    }

    public void set(Object newValue) {
        setValue(newValue);
    }

    public void onNext(Object newValue) {
        setValue(newValue);
    }

    public void publish(Object newValue) {
        setValue(newValue);
    }

    public void update(Object newValue) {
        setValue(newValue);
    }

    public void emit(Object newValue) {
        setValue(newValue);
    }

    public void accept(Object newValue) {
        setValue(newValue);
    }
}
