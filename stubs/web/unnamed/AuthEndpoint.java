package unnamed;

/** Stand-in for the auth REST client's endpoint: the base URL of the identity service and the callback scheduler. */
public class AuthEndpoint extends ContextHolder {
    public AuthEndpoint(String baseUrl, Object callbackScheduler) {
        super(baseUrl, callbackScheduler);
    }
}
