/*
 * Builds RSA PKCS1.5 signature verifiers from RsaPublicKeyData. createPkcs1Verifier prefers the
 * provider from ConscryptUtil. When there is none, it catches the NoSuchProviderException and
 * builds an RsaSignatureVerifier over a public key made by the RSA KeyFactory. HASH_MAPPING, built
 * once in the static block, relates the three SHA-2 hash enums, so the key's hash type can be
 * turned into the HashAlgorithm that the fallback verifier takes.
 */
package unnamed;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public abstract class RsaPkcs1Util implements PublicKeyVerifier {
    /**
     * Suffix passed to the fallback verifier for keys that are not ZERO_SUFFIXED.
     */
    public static final byte[] EMPTY = new byte[0];
    /**
     * Single zero byte used as the suffix for ZERO_SUFFIXED keys.
     */
    public static final byte[] ZERO = {0};

    public static final EnumBiMapping HASH_MAPPING;

    public static PublicKeyVerifier createPkcs1Verifier(RsaPublicKeyData publicKey) throws GeneralSecurityException {
        try {
            int platformFlag = PlatformUtil.flag;
            if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                (!Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? null
                        : Integer.valueOf(Build.VERSION.SDK_INT)).getClass();
            }
            Provider provider = ConscryptUtil.getProvider();
            // A missing provider is signalled by throwing, so the catch below builds the
            // KeyFactory-based verifier instead.
            if (provider == null) {
                throw new NoSuchProviderException("RSA-PKCS1.5 using Conscrypt is not supported.");
            }
            return ConscryptRsaVerifier.create(publicKey, provider);
        } catch (NoSuchProviderException ignored) {
            // Fall back to a verifier built on the platform KeyFactory
            RSAPublicKey jcePublicKey = (RSAPublicKey) ((KeyFactory) CryptoEngines.KEY_FACTORY.engine.getInstance("RSA"))
                    .generatePublic(new RSAPublicKeySpec(publicKey.modulus, publicKey.parameters.publicExponent));
            // The modulus and public exponent come straight from publicKey; the output prefix
            // bytes and the suffix are passed on together with the mapped hash algorithm.
            return new RsaSignatureVerifier(
                    jcePublicKey,
                    (HashAlgorithm) HASH_MAPPING.lookup(publicKey.parameters.hashType),
                    publicKey.outputPrefix.toByteArray(),
                    publicKey.parameters.variant != SignatureVariant.ZERO_SUFFIXED ? EMPTY : ZERO);
        }
    }

    static {
        // Both maps are filled in the same steps, so each is the exact inverse of the other.
        HashMap<HashAlgorithm, HashType> hashToDigest = new HashMap<>();
        HashMap<HashType, HashAlgorithm> digestToHash = new HashMap<>();

        HashAlgorithm sha256Hash = HashAlgorithm.SHA256;
        HashType sha256Digest = HashType.SHA256;
        hashToDigest.put(sha256Hash, sha256Digest);
        digestToHash.put(sha256Digest, sha256Hash);

        HashAlgorithm sha384Hash = HashAlgorithm.SHA384;
        HashType sha384Digest = HashType.SHA384;
        hashToDigest.put(sha384Hash, sha384Digest);
        digestToHash.put(sha384Digest, sha384Hash);

        HashAlgorithm sha512Hash = HashAlgorithm.SHA512;
        HashType sha512Digest = HashType.SHA512;
        hashToDigest.put(sha512Hash, sha512Digest);
        digestToHash.put(sha512Digest, sha512Hash);

        // Both maps are wrapped unmodifiable before they go into the mapping.
        HASH_MAPPING = new EnumBiMapping(
                Collections.unmodifiableMap(hashToDigest),
                Collections.unmodifiableMap(digestToHash),
                (byte)2);
    }
}
