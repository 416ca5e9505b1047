/*
 * Cancels the wrapped coroutine continuation, with a null cause, when the Android
 * CancellationSignal it is registered on fires.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import android.os.CancellationSignal;

public final class CancelTaskListener implements CancellationSignal.OnCancelListener {
    public CancelTaskListener(CancellableContinuation cancellableTask) {
        this.task = cancellableTask;
    }

    public final CancellableContinuation task;

    @Override
    public final void onCancel() {
        task.cancel(null);
    }
}
