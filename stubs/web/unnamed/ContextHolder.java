package unnamed;

import android.content.Context;

/**
 * Stand-in for a shrinker-merged holder with two roles: the auth REST client's endpoint base
 * (firebase-auth is not served), which builds the URL of an identity-toolkit call and carries the
 * scheduler that callbacks run on; and the font resolver's holder of the app context.
 */
public class ContextHolder {
    public final String baseUrl;
    public final Object callbackScheduler;
    public final Context context;

    public ContextHolder(String baseUrl, Object callbackScheduler) {
        this.baseUrl = baseUrl;
        this.callbackScheduler = callbackScheduler;
        this.context = null;
    }

    public ContextHolder(Context context) {
        this.baseUrl = null;
        this.callbackScheduler = null;
        this.context = context;
    }

    /** baseUrl + path + "?key=" + apiKey. */
    public String urlFor(String path, String apiKey) {
        return baseUrl + path + "?key=" + apiKey;
    }
}
