package unnamed;

import java.net.URL;

/**
 * Stand-in for the Firebase data transport CCT backend's HTTP response (CctTransportBackend's
 * private HttpResponse): the status code, the redirect target, the delay the server asks before
 * the next request, and the NID cookie it set.
 */
public final class TransportResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;
    public final String nidCookie;

    public TransportResponse(int code, URL redirectUrl, long nextRequestMillis, String nidCookie) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
        this.nidCookie = nidCookie;
    }
}
