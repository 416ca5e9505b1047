/* Stand-in for Kotlin's Continuation as the kotlinx.coroutines copy in the web uses it: its context and the resume with a result. */
package unnamed;

public interface Continuation2 {
    ContextElementSet getContext();

    void resumeWith(Object result);
}
