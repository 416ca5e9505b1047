package unnamed;

/** Stand-in for Tink's AesCtrHmacAeadParameters.Variant (the output prefix of the key). */
public final class HmacVariant {
    public static final HmacVariant TINK = new HmacVariant("TINK");
    public static final HmacVariant CRUNCHY = new HmacVariant("CRUNCHY");
    public static final HmacVariant NO_PREFIX = new HmacVariant("NO_PREFIX");

    public final String name;

    private HmacVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
