package unnamed;

import android.view.Choreographer;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final Cancellable continuation;
    public final ActionHandler frameBlock;

    public FrameContinuation(final Cancellable continuation, final FrameClock clock, final ActionHandler frameBlock) {
        this.continuation = continuation;
        this.frameBlock = frameBlock;
    }

    @Override
    public final void doFrame(final long n) {
        final ActionHandler frameBlock = this.frameBlock;
        Object invoke;
        try {
            invoke = frameBlock.invoke(n);
        }
        catch (final Throwable t) {
            invoke = new FailureResult(t);
        }
        continuation.resumeWith(invoke);
    }
}
