package unnamed;

/** Stand-in for firebase-common's heartbeat store edit: records that the global heartbeat was sent on a date. */
public final class TokenRefreshTask implements Runnable {
    public final TokenCache cache;
    public final String date;

    public TokenRefreshTask(TokenCache cache, String date) {
        this.cache = cache;
        this.date = date;
    }

    @Override
    public void run() {
        cache.preferences.edit().putString(TokenCache.GLOBAL_KEY, date).apply();
    }
}
