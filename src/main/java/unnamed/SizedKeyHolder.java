/*
 * Pairs key parameters with key bytes and offers a factory that accepts the pair only when the
 * declared key size equals the byte count.
 */
package unnamed;

public final class SizedKeyHolder extends ByteUtils {

    public final KeyParameters keyParams;
    public final MultiTypeHolder keyData;

    public SizedKeyHolder(KeyParameters keyParams, MultiTypeHolder keyData) {
        this.keyParams = keyParams;
        this.keyData = keyData;
    }

    public static SizedKeyHolder create(KeyParameters keyParams, MultiTypeHolder keyData) {
        int length = keyParams.keySize;
        // keyData.value must be a KeyBytes, or the cast throws. A keySize of 16 with 32 bytes
        // reports the mismatch and returns null instead of a holder.
        boolean valid = length == ((KeyBytes) keyData.value).bytes.length;
        if (!valid) {
            ErrorLogger.report("Key size mismatch");
            return null;
        }
        return new SizedKeyHolder(keyParams, keyData);
    }

    @Override
    public final KeyHandle getKeyParams() {
        // KeyParameters is returned as the KeyHandle this override requires.
        return keyParams;
    }
}
