package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for WorkManager's network state tracker (androidx.work's NetworkStateTracker24 on its
 * ConstraintTracker), whose network callback is unnamed.MultiCallback kind 2: the current value,
 * the blocked flag under {@code lock}, and the listeners told of each new value.
 */
public final class NetworkStateTracker {
    public final ConnectivityManager connectivityManager;
    public final Object lock = new Object();
    public final List<Function1<NetworkState, ?>> listeners = new ArrayList<>();
    public volatile Object currentValue;
    public boolean blocked;

    public NetworkStateTracker(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NetworkState readInitialValue() {
        return NetworkStates.readNetworkState(connectivityManager, blocked);
    }

    /** Stores a changed value and tells the listeners. */
    public void setValue(NetworkState value) {
        List<Function1<NetworkState, ?>> toTell;
        synchronized (lock) {
            if (value.equals(currentValue)) {
                return;
            }
            currentValue = value;
            toTell = new ArrayList<>(listeners);
        }
        for (Function1<NetworkState, ?> listener : toTell) {
            listener.invoke(value);
        }
    }
}
