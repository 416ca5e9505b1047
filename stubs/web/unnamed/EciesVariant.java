package unnamed;

/** Stand-in for Tink's EciesParameters.Variant (the output prefix of the key). */
public final class EciesVariant {
    public static final EciesVariant TINK = new EciesVariant("TINK");
    public static final EciesVariant CRUNCHY = new EciesVariant("CRUNCHY");
    public static final EciesVariant NO_PREFIX = new EciesVariant("NO_PREFIX");

    public final String name;

    private EciesVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
