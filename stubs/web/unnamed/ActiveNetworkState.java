package unnamed;

import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Stand-in for a library's record of the active network (the target of unnamed.MultiCallback's
 * kinds above 7): the network and its capabilities, set and cleared as a pair under its monitor.
 */
public final class ActiveNetworkState {
    public Network network;
    public NetworkCapabilities capabilities;
}
