package unnamed;

/**
 * Stand-in for a library client that follows network changes (the target of unnamed.MultiCallback
 * kind 6, told only while its settings enable the network callback).
 */
public interface NetworkAwareClient {
    void onNetworkChanged(boolean available);
}
