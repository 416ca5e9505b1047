package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for play-services-location's location update callback of a current-location request (kind 5). */
public final class zn6 {
    public final hh7 client;
    public final m92 holder;
    public final TaskCompletionSource source;
    public final byte kind;

    public zn6(hh7 client, m92 holder, TaskCompletionSource source, byte kind) {
        this.client = client;
        this.holder = holder;
        this.source = source;
        this.kind = kind;
    }
}
