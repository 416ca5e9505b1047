package unnamed;

/** Stand-in for firebase-auth's FirebaseAuthException built from a status (firebase-auth is not served). */
public class s31 extends com.google.firebase.auth.FirebaseAuthException {
    public s31(String code, String message) {
        super(code, message);
    }
}
