package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for play-services-location's status callback binder: completes the registration task. */
public final class s87 extends Binder {
    public final Object previous;
    public final TaskCompletionSource source;

    public s87(Object previous, TaskCompletionSource source) {
        this.previous = previous;
        this.source = source;
    }
}
