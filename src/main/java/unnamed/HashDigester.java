/*
 * Hashes a space-separated string. Each word's murmur hash is packed into bytes, fewer bytes per
 * word as the word count grows. The packed bytes are then digested by the MessageDigest from x()
 * under the inherited lock, and the result is cut to at most four bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class HashDigester extends BaseMenuBuilder {
    public MessageDigest digest;

    public final byte[] computeHash(String input) {
        String[] parts = input.split(" ");
        int count = parts.length;
        int hashLength = 4;
        byte[] data;
        // A single word keeps its full 32-bit hash as four little-endian bytes.
        if (count == 1) {
            int hash = AppUtils2.murmurHash3(parts[0]);
            ByteBuffer buffer = ByteBuffer.allocate(4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(hash);
            data = buffer.array();
        } else if (count < 5) {
            data = new byte[count + count];
            for (int i = 0; i < parts.length; i++) {
                int hash = AppUtils2.murmurHash3(parts[i]);
                // Fold the hash down to 16 bits
                int folded = hash >> 16 ^ (char) hash;
                byte high = (byte) (folded >> 8);
                byte low = (byte) folded;
                data[i + i] = low;
                data[i + i + 1] = high;
            }
        } else {
            // Five or more words take one byte each; for example, 0x12345678 gives 0x12 ^ 0x34 ^
            // 0x56 ^ 0x78 = 0x08.
            data = new byte[count];
            for (int i = 0; i < parts.length; i++) {
                int hash = AppUtils2.murmurHash3(parts[i]);
                // XOR of all four bytes of the hash
                data[i] = (byte) (hash >> 24 ^ (hash & 0xff ^ hash >> 8 & 0xff ^ hash >> 16 & 0xff));
            }
        }
        // If x() yields no digest, the method returns an empty array instead of a hash.
        this.digest = x();
        byte[] empty;
        synchronized (lock) {
            MessageDigest digest = this.digest;
            if (digest != null) {
                digest.reset();
                this.digest.update(data);
                byte[] full = this.digest.digest();
                int fullLength = full.length;
                // Only the first four digest bytes are kept, or the whole digest if it is four
                // bytes or shorter.
                if (fullLength <= 4) {
                    hashLength = fullLength;
                }
                byte[] result = new byte[hashLength];
                System.arraycopy(full, 0, result, 0, hashLength);
                return result;
            }
            empty = new byte[0];
        }
        return empty;
    }

    public HashDigester(byte variant) {
        super(variant);
    }
}
