package unnamed;

/** Stand-in for firebase-auth's PhoneMultiFactorInfo. */
public final class f73 extends gn2 {
    @Override
    public String c() {
        return "phone";
    }
}
