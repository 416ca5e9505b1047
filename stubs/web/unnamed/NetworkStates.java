package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's network tracker helpers (androidx.work's NetworkStateTrackerKt): the
 * log tag and the reading of the active network's state.
 */
public final class NetworkStates {
    public static final String TAG = Logger.tagWithPrefix("NetworkStateTracker");

    private NetworkStates() {
    }

    /** The active network's state; {@code blocked} is what the tracker last heard of it. */
    public static NetworkState readNetworkState(ConnectivityManager connectivityManager, boolean blocked) {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? connectivityManager.getNetworkCapabilities(network) : null;
        boolean connected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean metered = connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        return new NetworkState(connected, validated, metered, notRoaming, blocked);
    }
}
