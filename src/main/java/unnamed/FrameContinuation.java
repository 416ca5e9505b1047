/*
 * Bridges a Choreographer frame callback to a suspended continuation. doFrame passes the frame
 * time to frameBlock and resumes the continuation with the block's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.Choreographer;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final Cancellable continuation;
    public final Function1 frameBlock;

    public FrameContinuation(final Cancellable continuation, final FrameClock clock, final Function1 frameBlock) {
        this.continuation = continuation;
        this.frameBlock = frameBlock;
    }

    @Override
    public final void doFrame(final long n) {
        final Function1 frameBlock = this.frameBlock;
        Object invoke;
        try {
            invoke = frameBlock.invoke(n);
        }
        catch (final Throwable t) {
            // A block that throws still resumes the continuation, with the exception wrapped as a
            // failure result.
            invoke = new FailureResult(t);
        }
        continuation.resumeWith(invoke);
    }
}
