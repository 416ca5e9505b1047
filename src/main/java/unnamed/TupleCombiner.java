package unnamed;

import com.galtevia.common.tuples.Tuple5;

/** Combines the latest values of six streams into one tuple (the array combiner of combineLatest). */
public interface TupleCombiner {
    Tuple5 combine(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
