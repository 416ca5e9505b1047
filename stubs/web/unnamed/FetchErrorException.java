/* Stand-in for the remote-config SDK's server exception (FirebaseRemoteConfigServerException, not in the build). */
package unnamed;

public class FetchErrorException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public FetchErrorException(int httpStatusCode, int code, String message) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
