/*
 * A CancellableTask whose coroutine body starts in onStart. The constructor only wraps the
 * two-argument function into a continuation. A failure during dispatch is first stored on the task
 * as a FailureResult and then rethrown to whoever called onStart.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BlockingCoroutine extends CancellableTask {
    public final Continuation2 job;

    public BlockingCoroutine(final ContextElementSet contextElementSet, final Function2 binaryFunction) {
        super(contextElementSet, false);
        this.job = RxPlugins.create(this, this, binaryFunction);
    }

    @Override
    public final void onStart() {
        final Continuation2 job = this.job;
        try {
            // Resumes the intercepted continuation with Unit, which starts the body through its
            // dispatcher.
            DispatchHelper.resumeCancellable(RxPlugins.intercept(job), Unit.INSTANCE);
        } catch (Throwable thrown) {
            Throwable cause = thrown;
            // A DispatchFailure is unwrapped so that the stored result and the rethrown error both
            // carry the underlying cause.
            if (cause instanceof DispatchFailure) {
                cause = ((DispatchFailure) cause).cause;
            }
            resumeWith(new FailureResult(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
