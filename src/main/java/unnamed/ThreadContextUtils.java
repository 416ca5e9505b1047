/*
 * Saves and restores the per-thread state of a context's thread elements. countThreadElements
 * folds the set to 0, the single element, or a count of two or more. updateThreadContext updates
 * the elements and returns a marker, one old state, or a buffer of elements and old states.
 * restoreThreadContext must then get the same set and that returned value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ThreadContextUtils {
    public static final TaggedSymbol EMPTY_THREAD_STATE;
    public static final Function2 COUNT_ELEMENTS;
    public static final Function2 UPDATE_ELEMENTS;
    public static final Function2 RESTORE_ELEMENTS;

    public static final void restoreThreadContext(ContextElementSet contextElementSet, Object state) {
        // The marker means the update found no thread elements, so there is nothing to undo.
        if (state == EMPTY_THREAD_STATE) {
            return;
        }
        if (state instanceof ValueBuffer) {
            ValueBuffer valueBuffer = (ValueBuffer) state;
            ThreadStateElement[] elements = valueBuffer.nodes;
            // Example: elements updated as A, B, C are restored as C, then B, then A, each with
            // the value its own update returned.
            int index = elements.length - 1;
            if (index >= 0) {
                // Restore in reverse order of the update
                while (true) {
                    int nextIndex = index - 1;
                    ThreadStateElement element = elements[index];
                    element.restore(valueBuffer.values[index]);
                    if (nextIndex < 0) {
                        return;
                    }
                    index = nextIndex;
                }
            }
        } else {
            // Any other state came from the single-element case, so that one element is found
            // again and given back its old value.
            Object fold = contextElementSet.fold(null, ThreadContextUtils.UPDATE_ELEMENTS);
            ((ThreadStateElement) fold).restore(state);
        }
    }

    public static final Object updateThreadContext(ContextElementSet contextElementSet, Object count) {
        Object fold;
        Function2 operation;
        if (count == null) {
            count = countThreadElements(contextElementSet);
        }
        // The identity check works because autoboxed 0 is the cached Integer.valueOf(0), which the
        // count fold returns unchanged when there are no thread elements.
        if (count == Integer.valueOf(0)) {
            return EMPTY_THREAD_STATE;
        }
        if (count instanceof Integer) {
            // A count of two or more gets a buffer sized for every element and its previous state,
            // which the fold below fills.
            fold = new ValueBuffer(((Number) count).intValue(), contextElementSet);
            operation = RESTORE_ELEMENTS;
        } else {
            // A lone element is updated directly, and its previous state becomes the value to
            // restore.
            return ((ThreadStateElement) count).update();
        }
        return contextElementSet.fold(fold, operation);
    }

    public static final Object countThreadElements(ContextElementSet contextElementSet) {
        Object fold = contextElementSet.fold(0, COUNT_ELEMENTS);
        return fold;
    }

    static {
        TaggedSymbol noThreadElements = new TaggedSymbol((byte) 8, "NO_THREAD_ELEMENTS", false);
        EMPTY_THREAD_STATE = noThreadElements;
        // Counts the thread elements: 1 for the first (its count then replaces the element), +1
        // for each further one.
        COUNT_ELEMENTS = (countOrElement, element) -> {
            if (!(element instanceof ThreadStateElement)) {
                return countOrElement;
            }
            int count = countOrElement instanceof Integer ? (Integer) countOrElement : 1;
            return count == 0 ? element : Integer.valueOf(count + 1);
        };
        // Finds the one thread element of a context that has exactly one.
        UPDATE_ELEMENTS = (found, element) -> {
            if (found != null) {
                return found;
            }
            return element instanceof ThreadStateElement ? element : null;
        };
        // Updates each thread element in turn, keeping its old state in the buffer.
        RESTORE_ELEMENTS = (state, element) -> {
            if (element instanceof ThreadStateElement) {
                ValueBuffer buffer = (ValueBuffer) state;
                ThreadStateElement threadElement = (ThreadStateElement) element;
                // The buffer's size field is the write position, so it starts at 0 and ends equal
                // to the count.
                buffer.values[buffer.size] = threadElement.update();
                buffer.nodes[buffer.size++] = threadElement;
            }
            return state;
        };
    }
}
