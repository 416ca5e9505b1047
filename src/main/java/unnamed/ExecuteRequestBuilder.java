/*
 * Collects request settings and builds an ExecuteRequest from this builder. Preconditions2.f gets
 * the message and whether request is non-null.
 */
package unnamed;

public final class ExecuteRequestBuilder {
    public Request request;
    public char separator;
    public SharedPrefKey[] interceptors;
    public boolean cacheEnabled;

    public final ExecuteRequest build() {
        boolean hasRequest = this.request != null;
        String message = "execute parameter required";
        Preconditions2.f(message, hasRequest);
        ExecuteRequest executeRequest = new ExecuteRequest(this, this.interceptors, this.cacheEnabled, this.separator);
        return executeRequest;
    }
}
