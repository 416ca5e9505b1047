package unnamed;

/** Stand-in for the auth REST client's result callback (firebase-auth is not served). */
public interface AuthResultCallback {
    void onSuccess(AuthResponse response);

    void onFailure(String message);
}
