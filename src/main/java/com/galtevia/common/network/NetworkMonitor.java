package com.galtevia.common.network;

import android.net.ConnectivityManager;

import unnamed.MapMarkerDisplay;
import unnamed.MultiCallback;

/**
 * The app's network monitor: {@link #state} holds what is known of the active network
 * ({@link NetworkInfo}), starting at {@link #NO_NETWORK}; its network callback (MultiCallback kind 1),
 * registered on the default network, updates it as the connectivity service reports changes.
 */
public final class NetworkMonitor {
    /** No network: not connected, nothing known of speed, metering, type or bandwidth. */
    public static final NetworkInfo NO_NETWORK = new NetworkInfo(false, null, null, null, null);

    public final MapMarkerDisplay state = new MapMarkerDisplay(NO_NETWORK);

    public NetworkMonitor(ConnectivityManager connectivityManager) {
        connectivityManager.registerDefaultNetworkCallback(new MultiCallback(this, (byte) 1));
    }
}
