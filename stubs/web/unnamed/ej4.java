package unnamed;

/** Stand-in for firebase-auth's TotpMultiFactorInfo. */
public final class ej4 extends gn2 {
    @Override
    public String c() {
        return "totp";
    }
}
