package unnamed;

import com.galtevia.search.SearchFilter;

import java.util.Collections;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import searchfilter.FilterCriterion;

/**
 * The search state a search filter sheet reads and changes: the query text and the filter. Each
 * holds its current value and a stream that repeats the latest value to new subscribers.
 */
public final class SearchContext {
    /** A value with its change stream. */
    public static final class ValueChannel {
        public Object value;
        public final BehaviorSubject<Object> changes;

        public ValueChannel(Object initial) {
            this.value = initial;
            this.changes = BehaviorSubject.createDefault(initial);
        }

        public void set(Object newValue) {
            this.value = newValue;
            this.changes.onNext(newValue);
        }
    }

    public final ValueChannel queryHolder = new ValueChannel("");
    public final ValueChannel filterHolder = new ValueChannel(new SearchFilter(Collections.<FilterCriterion>emptySet()));
}
