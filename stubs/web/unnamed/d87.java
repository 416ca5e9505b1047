package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for play-services-location's one-shot location listener of a current-location request. */
public final class d87 {
    public final hh7 client;
    public final TaskCompletionSource source;

    public d87(hh7 client, TaskCompletionSource source) {
        this.client = client;
        this.source = source;
    }
}
