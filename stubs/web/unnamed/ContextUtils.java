/* Stand-in for kotlinx's updateUndispatchedCompletion: the completion state kept while a resume runs in a foreign context. */
package unnamed;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** A fresh, clean state for the resume of the continuation in the context. */
    public static ContextState enterContext(Continuation2 continuation, ContextElementSet context, Object oldValue) {
        return new ContextState();
    }
}
