package unnamed;

/** Stand-in for an installation auth token result: the token text. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
