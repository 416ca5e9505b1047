package unnamed;

/** Stand-in for Tink's EciesParameters.PointFormat. */
public final class PointEncoding {
    public static final PointEncoding COMPRESSED = new PointEncoding("COMPRESSED");
    public static final PointEncoding UNCOMPRESSED = new PointEncoding("UNCOMPRESSED");
    public static final PointEncoding LEGACY_UNCOMPRESSED = new PointEncoding("LEGACY_UNCOMPRESSED");

    public final String name;

    private PointEncoding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
