package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for play-services-location's status/location callback binder: completes the task with the answer. */
public final class r67 extends Binder {
    public final TaskCompletionSource source;
    public final byte kind;

    public r67(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}
