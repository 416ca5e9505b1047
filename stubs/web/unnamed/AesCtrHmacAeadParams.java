/*
 * Keeps the six values unchecked, unlike Tink's builder, which rejects invalid sizes.
 */
package unnamed;

/** Stand-in for Tink's AesCtrHmacAeadParameters: the values its builder checked. */
public final class AesCtrHmacAeadParams {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final HmacVariant variant;
    public final HmacHashType hashType;

    public AesCtrHmacAeadParams(int aesKeySizeBytes, int hmacKeySizeBytes, int ivSizeBytes, int tagSizeBytes, HmacVariant variant, HmacHashType hashType) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
        this.hashType = hashType;
    }
}
