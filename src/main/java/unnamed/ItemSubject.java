package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Hands the items a list's user picks to whoever observes it. Picks made while nobody observes
 * are dropped.
 */
public final class ItemSubject {
    private final PublishSubject<Object> picks = PublishSubject.create();

    public void publish(Object item) {
        picks.onNext(item);
    }

    public Observable<Object> observe() {
        return picks;
    }
}
