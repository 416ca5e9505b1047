package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The outcomes of a load the screen asks for again (the map's model runs on refresh): each outcome
 * is passed to those observing at the time; none is kept.
 */
public final class ResultSubject {
    private final PublishSubject<Object> outcomes = PublishSubject.create();

    public void emit(Object outcome) {
        outcomes.onNext(outcome);
    }

    public Observable<Object> observe() {
        return outcomes;
    }
}
