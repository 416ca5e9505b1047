package unnamed;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;

/** Stream filters shared by the map's loaders. */
public final class StreamFilters {
    /** Passes values that carry something: not null, not an empty collection or string. */
    public static final Predicate<Object> NOT_EMPTY = value -> value != null
            && !(value instanceof Collection && ((Collection<?>) value).isEmpty())
            && !(value instanceof CharSequence && ((CharSequence) value).length() == 0);

    private StreamFilters() {
    }
}
