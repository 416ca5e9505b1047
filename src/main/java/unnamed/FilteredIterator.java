/*
 * Lazily yields only the elements of a delegate iterator that pass a filter: an ElementFilter
 * predicate in mode 0, or membership in a second set in mode 1. hasNext looks one element ahead
 * and caches it in pending, tracked by the state byte. next hands out that cached element and
 * resets the state so the following hasNext searches again. Callers may call hasNext any number of
 * times between next calls without skipping elements.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class FilteredIterator extends ReadOnlyIterator {
    public Object pending;
    // 1: element ready, 2: needs computing, 3: exhausted, 4: computing
    public byte state = 2;
    public byte filterMode;
    public Iterator delegate;
    public Object filter;

    /**
     * Yields the elements of set that are also in set2, in set's iteration order. For set {a, b,
     * c} and set2 {b, c, d} it returns b, then c. The view argument is not stored.
     */
    public FilteredIterator(SetIntersection view, Set set, Set set2) {
        this();
        this.filterMode = 1;
        this.filter = set2;
        this.delegate = set.iterator();
    }

    public FilteredIterator(Iterator it, ElementFilter predicate) {
        this();
        this.filterMode = 0;
        this.delegate = it;
        this.filter = predicate;
    }

    public FilteredIterator() {
        super((byte)7);
    }

    @Override
    public final boolean hasNext() {
        // State 4 is held only while the delegate is being advanced, so this check catches hasNext
        // being re-entered, for example from inside the predicate.
        ResponseConverter.checkArgument(this.state != 4);
        byte state = this.state;
        int ordinal = state - 1;
        if (state == 0) {
            throw null;
        }
        // State 1 means an element is already cached, and state 3 means the delegate ran out. Only
        // state 2 advances the delegate.
        if (ordinal != 0) {
            if (ordinal != 2) {
                // The search starts in state 4 and either leaves it there when an element is found
                // or sets 3 when the delegate is exhausted.
                this.state = 4;

                byte mode = this.filterMode;
                Object currentFilter = this.filter;
                Iterator iterator = this.delegate;

                Object next = null;
                switch (mode) {
                    case 0:

                        ElementFilter predicate = (ElementFilter)currentFilter;
                        while (true) {
                            if (iterator.hasNext()) {
                                Object obj2 = iterator.next();
                                if (!predicate.matches(obj2)) {
                                    continue;
                                }
                                next = obj2;
                                break;
                            }
                            // On exhaustion, pending becomes null below and the state stays 3, so
                            // later hasNext calls return false without touching the delegate
                            // again.
                            this.state = 3;
                            break;
                        }

                        break;

                    default:

                        Set sourceSet = (Set)currentFilter;
                        while (true) {
                            if (iterator.hasNext()) {
                                Object obj = iterator.next();
                                if (!sourceSet.contains(obj)) {
                                    continue;
                                }
                                next = obj;
                                break;
                            }
                            this.state = 3;
                            break;
                        }

                        break;
                }
                this.pending = next;
                // A found element moves the state from 4 to 1.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 and clearing pending releases the reference and makes the next
            // hasNext search again.
            this.state = 2;
            Object result = this.pending;
            this.pending = null;
            return result;
        }
        Throwers.noSuchElement();
        return null;
    }
}
