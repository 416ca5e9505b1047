/*
 * Holds, as static constants built once when the class loads, the pieces used for RSA SSA PKCS1
 * keys. These are two xp8 converters, each over a pair of classes; private and public key type
 * entries bound to their Tink type URLs; the shared nl8.p registry; and a byte tag of 2. The u09.q
 * call for each class runs before its type entry is built.
 */
package unnamed;

public abstract class RsaSsaPkcs1Registry {
    public static final xp8 privateKeyConverter;
    public static final xp8 publicKeyConverter;
    public static final dp8 privateKeyType;
    public static final ep8 publicKeyType;
    public static final nl8 registry;
    public static final byte keyTag;

    static {
        privateKeyConverter = new xp8(qw8.class, bl8.class, an8.K);
        publicKeyConverter = new xp8(rw8.class, cl8.class, in8.K);
        int privateKeyMarker = zu8.zza;
        u09.q(zu8.class);
        privateKeyType = new dp8(4, bl8.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
        int publicKeyMarker = bv8.zza;
        u09.q(bv8.class);
        publicKeyType = new ep8(5, cl8.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey");
        registry = nl8.p;
        keyTag = 2;
    }
}
