package unnamed;

/** Stand-in for firebase-auth's FirebaseAuthUserCollisionException (an account or credential already in use). */
public final class p31 extends s31 {
    public p31(String code, String message) {
        super(code, message);
    }
}
