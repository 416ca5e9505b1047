/*
 * Stand-in for the ads SDK's finished request report (play-services-ads is not served): the values
 * its RequestBuilder collected.
 */
package unnamed;

public final class BuiltRequest {
    public final String sessionId;
    public final String path;
    public final int code;
    public final int level;
    public final String message;
    public final Throwable error;

    public BuiltRequest(String sessionId, String path, int code, int level, String message, Throwable error) {
        this.sessionId = sessionId;
        this.path = path;
        this.code = code;
        this.level = level;
        this.message = message;
        this.error = error;
    }
}
