/*
 * Holds the DEM's values with field-by-field equality, but unlike Tink's builder its constructor
 * rejects no invalid key, IV or tag size.
 */
package unnamed;

/** Stand-in for Tink's AesCtrHmacAeadParameters built as an ECIES DEM parameter set. */
public final class AesCtrHmacDemParams extends DemParameters {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final DemVariant variant;
    public final HashKind hashType;

    public AesCtrHmacDemParams(int aesKeySizeBytes, int hmacKeySizeBytes, int ivSizeBytes, int tagSizeBytes, DemVariant variant, HashKind hashType) {
        super("AES" + (aesKeySizeBytes * 8) + "_CTR_HMAC_" + hashType + "_" + variant);
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
        this.hashType = hashType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AesCtrHmacDemParams)) {
            return false;
        }
        AesCtrHmacDemParams that = (AesCtrHmacDemParams) other;
        return aesKeySizeBytes == that.aesKeySizeBytes && hmacKeySizeBytes == that.hmacKeySizeBytes && ivSizeBytes == that.ivSizeBytes
                && tagSizeBytes == that.tagSizeBytes && variant == that.variant && hashType == that.hashType;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(aesKeySizeBytes, hmacKeySizeBytes, ivSizeBytes, tagSizeBytes, variant, hashType);
    }
}
