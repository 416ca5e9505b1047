/*
 * Five fixed SHA hash constants, compared by identity; toString gives the name.
 */
package unnamed;

/** Stand-in for Tink's EciesParameters.HashType (the KEM hash). */
public final class HashTypeEnum {
    public static final HashTypeEnum SHA1 = new HashTypeEnum("SHA1");
    public static final HashTypeEnum SHA224 = new HashTypeEnum("SHA224");
    public static final HashTypeEnum SHA256 = new HashTypeEnum("SHA256");
    public static final HashTypeEnum SHA384 = new HashTypeEnum("SHA384");
    public static final HashTypeEnum SHA512 = new HashTypeEnum("SHA512");

    public final String name;

    private HashTypeEnum(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
