package unnamed;

/** Stand-in for Tink's AesCtrHmacAeadParameters.Variant as the ECIES DEM uses it. */
public final class DemVariant {
    public static final DemVariant TINK = new DemVariant("TINK");
    public static final DemVariant CRUNCHY = new DemVariant("CRUNCHY");
    public static final DemVariant NO_PREFIX = new DemVariant("NO_PREFIX");

    public final String name;

    private DemVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
