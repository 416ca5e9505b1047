/*
 * Stand-in for the ads SDK's error of an ad request or show (play-services-ads is not served): its
 * code, message and domain, as the public AdError carries them.
 */
package unnamed;

public final class ErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public ErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
