package unnamed;

public abstract class ThreadContextUtils {
    public static final TaggedSymbol EMPTY_THREAD_STATE;
    public static final FoldOperation COUNT_ELEMENTS;
    public static final FoldOperation UPDATE_ELEMENTS;
    public static final FoldOperation RESTORE_ELEMENTS;

    public static final void restoreThreadContext(ContextElementSet contextElementSet, Object state) {
        if (state == EMPTY_THREAD_STATE) {
            return;
        }
        if (state instanceof ValueBuffer) {
            ValueBuffer valueBuffer = (ValueBuffer) state;
            ThreadStateElement[] elements = valueBuffer.nodes;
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
            Object fold = contextElementSet.fold(null, ThreadContextUtils.UPDATE_ELEMENTS);
            ((ThreadStateElement) fold).restore(state);
        }
    }

    public static final Object updateThreadContext(ContextElementSet contextElementSet, Object count) {
        Object fold;
        FoldOperation operation;
        if (count == null) {
            count = countThreadElements(contextElementSet);
        }
        if (count == Integer.valueOf(0)) {
            return EMPTY_THREAD_STATE;
        }
        if (count instanceof Integer) {
            fold = new ValueBuffer(((Number) count).intValue(), contextElementSet);
            operation = RESTORE_ELEMENTS;
        } else {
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
        COUNT_ELEMENTS = new FoldOperation((byte) 19);
        UPDATE_ELEMENTS = new FoldOperation((byte) 20);
        RESTORE_ELEMENTS = new FoldOperation((byte) 21);
    }
}
