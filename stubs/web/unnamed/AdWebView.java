package unnamed;

/**
 * Stand-in for the ads SDK's web view an ad is shown in (an SDK internal; the SDK is not in the
 * build): whether it is active and the token of the request it was loaded for.
 */
public final class AdWebView {
    private boolean active;
    private final String requestToken;

    public AdWebView(String requestToken) {
        this.requestToken = requestToken;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public String getRequestToken() {
        return requestToken;
    }
}
