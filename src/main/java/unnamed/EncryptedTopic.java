/*
 * Holds an encrypted topic, its key identifier and its encapsulated key, with value equality based
 * on the contents of the arrays.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;

public final class EncryptedTopic {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    public EncryptedTopic(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EncryptedTopic)) return false;
        EncryptedTopic that = (EncryptedTopic) o;
        // The byte arrays are compared by content, not identity, so two instances built from
        // copies of the same bytes are equal. keyIdentifier must be non-null on this side, because
        // contentEquals is called on it.
        return Arrays.equals(encryptedTopic, that.encryptedTopic)
                && keyIdentifier.contentEquals(that.keyIdentifier)
                && Arrays.equals(encapsulatedKey, that.encapsulatedKey);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode is used for the same reason as in equals, so that objects with equal
        // contents get equal hashes.
        return Objects.hash(Arrays.hashCode(encryptedTopic), keyIdentifier, Arrays.hashCode(encapsulatedKey));
    }

    @Override
    public String toString() {
        // The bytes are decoded as UTF-8 for display. Sequences that are not valid UTF-8 appear as
        // replacement characters.
        Charset charset = kotlin.text.Charsets.UTF_8;
        return "EncryptedTopic { " +
                "EncryptedTopic=" + new String(encryptedTopic, charset) +
                ", KeyIdentifier=" + keyIdentifier +
                ", EncapsulatedKey=" + new String(encapsulatedKey, charset) +
                " }";
    }
}
