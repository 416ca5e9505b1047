package unnamed;

/** Stand-in for the ads SDK's cache client connection callbacks: a connection that ends drops the client. */
public final class CacheConnectionCallbacks {
    public final SearchFilterSheet cacheClient;
    public final byte kind;

    public CacheConnectionCallbacks(SearchFilterSheet cacheClient, byte kind) {
        this.cacheClient = cacheClient;
        this.kind = kind;
    }

    public void onConnectionSuspended() {
        cacheClient.disconnectClient();
    }
}
