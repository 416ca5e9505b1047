package unnamed;

/** Stand-in for the auth REST client's configuration: the endpoint client and the API key. */
public final class SignupConfig {
    public final AuthEndpoint client;
    public final String apiKey;

    public SignupConfig(AuthEndpoint client, String apiKey) {
        this.client = client;
        this.apiKey = apiKey;
    }
}
