package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for the Play services client base of the ads SDK's service clients: a client that
 * connects to a service of Google Play services. No such service runs here, so a connection
 * attempt fails and the client stays disconnected.
 */
public abstract class ServiceClientBase {
    public final Context context;
    public final Looper looper;
    private boolean connected;

    protected ServiceClientBase(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
        connected = false;
    }

    /** Checks the service is available and connects; reports failure when it is not. */
    public void checkAvailabilityAndConnect() {
        onConnectionFailed();
    }

    protected abstract void onConnectionFailed();
}
