package unnamed;

/** Stand-in for firebase-auth's MultiFactorInfo: one enrolled second factor. */
public abstract class gn2 {
    /** The factor id ("phone", "totp"). */
    public abstract String c();
}
