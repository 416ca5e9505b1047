/*
 * Bridges an OutcomeReceiver callback to a continuation: the continuation is resumed with the
 * first result or error, and later ones are ignored.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    public final Cancellable continuation;

    public ContinuationOutcomeReceiver(Cancellable continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable th) {
        // A null throwable fails here with a NullPointerException before the flag is touched.
        th.getClass();
        // Only the call that flips the flag from false to true resumes, so a second callback never
        // resumes the continuation again. Errors arrive wrapped in ResultFailure.
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(new ResultFailure(th));
        }
    }

    public final void onResult(Object obj) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(obj);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ')';
    }
}
