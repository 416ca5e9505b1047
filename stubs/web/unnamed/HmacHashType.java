/*
 * Five fixed SHA hash constants, compared by identity; toString gives the name.
 */
package unnamed;

/** Stand-in for Tink's AesCtrHmacAeadParameters.HashType (the HMAC hash of the AEAD key). */
public final class HmacHashType {
    public static final HmacHashType SHA1 = new HmacHashType("SHA1");
    public static final HmacHashType SHA224 = new HmacHashType("SHA224");
    public static final HmacHashType SHA256 = new HmacHashType("SHA256");
    public static final HmacHashType SHA384 = new HmacHashType("SHA384");
    public static final HmacHashType SHA512 = new HmacHashType("SHA512");

    public final String name;

    private HmacHashType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
