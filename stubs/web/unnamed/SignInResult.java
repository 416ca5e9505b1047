package unnamed;

/**
 * Stands in for firebase-auth's internal sign-in result that a status reply may carry with its
 * Status (the SDK is not served): AuthResponseState keeps it as the call's result.
 */
public class SignInResult {
}
