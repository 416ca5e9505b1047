package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iteration failure helpers R8 merged into one class. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    /** The failure for a collection that was to be empty: it names the first element it has. */
    public static IllegalArgumentException fromNext(Iterator iterator) {
        return new IllegalArgumentException("Collection has an unexpected element: " + iterator.next());
    }

    /** Reading past the end of an iteration. */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
