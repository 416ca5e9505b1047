package unnamed;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * One value of a decompiled screen's state (the Kotlin screens keep theirs in uistate.ViewStateHolder):
 * its current {@link #value}, {@link #setValue} to change it, and {@link #stream}, which gives the current
 * value on subscription and every change after it. Setting an equal value passes nothing on. Values are
 * never null (screens hold an Optional where a value may be absent).
 */
public class MapMarkerDisplay {

    public volatile Object value;

    private final BehaviorSubject<Object> subject;

    public final Observable<Object> stream;

    /** The same as {@link #stream}, under the name some screens use. */
    public final Observable<Object> source;

    public MapMarkerDisplay(Object initial) {
        this.value = Objects.requireNonNull(initial, "initial");
        this.subject = BehaviorSubject.createDefault(initial);
        this.stream = subject.hide();
        this.source = stream;
    }

    public void setValue(Object newValue) {
        Objects.requireNonNull(newValue, "value");
        synchronized (this) {
            if (newValue.equals(value)) {
                return;
            }
            value = newValue;
        }
        subject.onNext(newValue);
    }

    /** The same as {@link #setValue}, under the names other screens use. */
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
}
