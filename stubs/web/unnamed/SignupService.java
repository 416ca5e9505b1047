package unnamed;

/**
 * Stand-in for the auth REST client's network call (firebase-auth is not served). No identity
 * service exists here, so a post reports a failure to the callback.
 */
public final class SignupService {
    private SignupService() {
    }

    public static void post(String url, JsonRequestBody body, AuthResultCallback callback, SignupCallback parser, Object scheduler) {
        body.toJson();
        callback.onFailure("No identity service is available for " + url);
    }
}
