package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Follows the default network for a dispatcher registered by TaggedDispatcher.registerNetworkCallback:
 * the dispatcher's target is the current default network, null while there is none.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final TaggedDispatcher dispatcher;
    public final byte kind;

    public DefaultNetworkCallback(TaggedDispatcher dispatcher, byte kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        synchronized (TaggedDispatcher.class) {
            dispatcher.target = network;
        }
    }

    @Override
    public void onLost(Network network) {
        synchronized (TaggedDispatcher.class) {
            if (network.equals(dispatcher.target)) {
                dispatcher.target = null;
            }
        }
    }
}
