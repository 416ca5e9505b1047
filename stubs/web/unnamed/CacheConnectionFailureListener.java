package unnamed;

/** Stand-in for the ads SDK's cache client failure listener: a failed connection drops the client. */
public final class CacheConnectionFailureListener {
    public final SearchFilterSheet cacheClient;
    public final byte kind;

    public CacheConnectionFailureListener(SearchFilterSheet cacheClient, byte kind) {
        this.cacheClient = cacheClient;
        this.kind = kind;
    }

    public void onConnectionFailed() {
        cacheClient.disconnectClient();
    }
}
