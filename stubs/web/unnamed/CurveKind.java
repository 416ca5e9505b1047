package unnamed;

/** Stand-in for Tink's EciesParameters.CurveType. */
public final class CurveKind {
    public static final CurveKind NIST_P256 = new CurveKind("NIST_P256");
    public static final CurveKind NIST_P384 = new CurveKind("NIST_P384");
    public static final CurveKind NIST_P521 = new CurveKind("NIST_P521");
    public static final CurveKind X25519 = new CurveKind("X25519");

    public final String name;

    private CurveKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
