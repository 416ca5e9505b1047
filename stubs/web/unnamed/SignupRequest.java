package unnamed;

/** Stand-in for the auth REST client's token response: the id token a sign-up continues with. */
public class SignupRequest extends AuthResponse {
    public final String token;

    public SignupRequest(String token) {
        this.token = token;
    }
}
