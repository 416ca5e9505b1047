package unnamed;

/** Stands in for firebase-auth's internal secure-token answer (the SDK is not served). */
public class TokenResponse {
}
