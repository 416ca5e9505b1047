package unnamed;

import com.google.android.gms.tasks.OnTokenCanceledListener;

/** Stand-in for play-services-location's cancel listener (kind 15): removes the listener registration. */
public final class d36 implements OnTokenCanceledListener {
    public final hh7 client;
    public final k92 key;
    public final byte kind;

    public d36(hh7 client, k92 key, byte kind) {
        this.client = client;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onCanceled() {
        synchronized (client.b) {
            client.b.remove(key);
        }
    }
}
