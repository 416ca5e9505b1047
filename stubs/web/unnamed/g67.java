package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for play-services-location's legacy status callback binder of a listener registration. */
public final class g67 extends Binder {
    public final TaskCompletionSource source;
    public final kd7 transport;

    public g67(TaskCompletionSource source, kd7 transport) {
        this.source = source;
        this.transport = transport;
    }
}
