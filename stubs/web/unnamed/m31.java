package unnamed;

/** Stand-in for firebase-auth's FirebaseAuthMultiFactorException (a second factor is required). */
public final class m31 extends s31 {
    public m31(String code, String message) {
        super(code, message);
    }
}
