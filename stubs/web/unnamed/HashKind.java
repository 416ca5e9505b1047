/*
 * Five fixed SHA hash constants, compared by identity; toString gives the name.
 */
package unnamed;

/** Stand-in for Tink's AesCtrHmacAeadParameters.HashType as the ECIES DEM uses it. */
public final class HashKind {
    public static final HashKind SHA1 = new HashKind("SHA1");
    public static final HashKind SHA224 = new HashKind("SHA224");
    public static final HashKind SHA256 = new HashKind("SHA256");
    public static final HashKind SHA384 = new HashKind("SHA384");
    public static final HashKind SHA512 = new HashKind("SHA512");

    public final String name;

    private HashKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
