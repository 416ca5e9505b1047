package unnamed;

/** Stand-in for the ads SDK's deferred cache connection: connects the cache client once the app starts. */
public final class InitTask implements Runnable {
    public final SearchFilterSheet cacheClient;

    public InitTask(SearchFilterSheet cacheClient) {
        this.cacheClient = cacheClient;
    }

    @Override
    public void run() {
        cacheClient.connectClient();
    }
}
