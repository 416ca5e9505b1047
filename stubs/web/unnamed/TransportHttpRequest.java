package unnamed;

import java.net.URL;

/**
 * Stand-in for the data transport library's CCT backend request (CctTransportBackend.HttpRequest of
 * com.google.android.datatransport:transport-backend-cct, package-private there): where the batch goes,
 * the batch itself, and the optional API key and NID cookie sent with it. CallbackHolder's copy of the
 * backend posts it.
 */
public final class TransportHttpRequest {
    public final URL url;
    public final RequestPayload requestBody;
    public final String apiKey;
    public final String nidCookie;

    public TransportHttpRequest(URL url, RequestPayload requestBody, String apiKey, String nidCookie) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
        this.nidCookie = nidCookie;
    }
}
