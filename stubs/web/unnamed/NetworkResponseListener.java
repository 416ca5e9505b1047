package unnamed;

/** Stands in for a measurement SDK internal: told the HTTP status, error and body of one network request. */
public interface NetworkResponseListener {
    void onNetworkResponse(int status, Throwable error, byte[] body);
}
