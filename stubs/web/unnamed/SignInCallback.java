package unnamed;

/** Stand-in for the Credential Manager's sign-in callback (not served here): told when the flow cannot start. */
public interface SignInCallback {

    void onError();
}
