package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services blockstore's internal result callback binder: the service answers a
 * restore-credential call through it, which completes the caller's task.
 */
public final class RestoreResultCallback extends Binder {
    public final TaskCompletionSource source;

    public RestoreResultCallback(TaskCompletionSource source) {
        this.source = source;
    }

    public void onResult(Object result) {
        source.trySetResult(result);
    }

    public void onError(Exception error) {
        source.trySetException(error);
    }
}
