package unnamed;

import android.os.CancellationSignal;

public final class CancelTaskListener implements CancellationSignal.OnCancelListener {
    public CancelTaskListener(CancellableTask cancellableTask) {
        this.task = cancellableTask;
    }

    public final CancellableTask task;

    @Override
    public final void onCancel() {
        // A fired cancellation signal cancels the wrapped task, passing null.
        task.cancel(null);
    }
}
