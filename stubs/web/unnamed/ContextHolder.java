package unnamed;

/**
 * Stand-in for the auth REST client's endpoint base (firebase-auth is not served): builds the URL
 * of an identity-toolkit call and carries the scheduler that callbacks run on.
 */
public class ContextHolder {
    public final String baseUrl;
    public final Object callbackScheduler;

    public ContextHolder(String baseUrl, Object callbackScheduler) {
        this.baseUrl = baseUrl;
        this.callbackScheduler = callbackScheduler;
    }

    /** baseUrl + path + "?key=" + apiKey. */
    public String urlFor(String path, String apiKey) {
        return baseUrl + path + "?key=" + apiKey;
    }
}
