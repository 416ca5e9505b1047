package unnamed;

/** Stand-in for a response of the auth REST client. */
public class AuthResponse {
}
