package unnamed;

import android.content.Context;
import android.os.Looper;

/** Stand-in for the ads SDK's cache service client (kind 0): tells its callbacks how connecting went. */
public final class ConnectionClientImpl extends ServiceClientBase {
    public final CacheConnectionCallbacks callbacks;
    public final CacheConnectionFailureListener failureListener;
    public final byte kind;

    public ConnectionClientImpl(Context context, Looper looper, CacheConnectionCallbacks callbacks, CacheConnectionFailureListener failureListener, byte kind) {
        super(context, looper);
        this.callbacks = callbacks;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    /** Whether the service answers cache reads with a file it holds directly (newer services). */
    public boolean usesDirectCache() {
        return false;
    }

    @Override
    protected void onConnectionFailed() {
        failureListener.onConnectionFailed();
    }
}
