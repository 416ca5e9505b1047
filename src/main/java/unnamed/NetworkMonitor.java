/*
 * Reports online or offline from the active network that the connectivity service gives.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, as the connectivity service reports it.
 */
public final class NetworkMonitor {
    public enum State {
        ONLINE,
        OFFLINE;

        public boolean isOffline() {
            return this == OFFLINE;
        }
    }

    public final Context context;

    public NetworkMonitor(Context context) {
        // The application context is kept so the monitor does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    public State getState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network or a network not yet connected all count as
        // offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() ? State.ONLINE : State.OFFLINE;
    }
}
