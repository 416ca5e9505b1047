package unnamed;

import com.galtevia.common.tuples.Tuple;

import io.reactivex.rxjava3.functions.BiFunction;

/** Combiners of a spot map's states. */
public final class ResultMapper2 {
    private ResultMapper2() {
    }

    /** The forecast data under the picked point and the overlay parameter, as one Tuple (the page's forecast panel reads both). */
    public static final BiFunction<Object, Object, Tuple<Object, Object>> combineStates = Tuple::new;
}
