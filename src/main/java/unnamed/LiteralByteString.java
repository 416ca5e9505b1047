/*
 * Byte string backed by one whole array, starting at index zero and spanning its full length.
 * Reads, copies, hashing and writes all index that array directly, and substring hands a range of
 * it to BoundedByteString with an offset and a length. Equality checks the other string's concrete
 * type to pick a direct array comparison, and otherwise falls back to the other side's own check.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class LiteralByteString extends ByteStringBase {

    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // A null array is rejected at once, because throw null raises NullPointerException.
        if (bytes == null) {
            throw null;
        } else {
            this.bytes = bytes;
        }
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteStringBase substring(int start, int end) {
        byte[] bytes = this.bytes;
        // checkRange returns the range length; an empty range, such as substring(4, 4), maps to
        // the shared EMPTY instance rather than a new object.
        int length = ByteString2.checkRange(start, end, bytes.length);
        if (length == 0) {
            return ByteString2.EMPTY;
        } else {
            return new BoundedByteString(bytes, start, length);
        }
    }

    @Override
    public final void copyTo(byte[] target, int count) {
        byte[] source = this.bytes;
        // Copies the first count bytes into the start of target; a count larger than this array
        // raises IndexOutOfBoundsException from arraycopy.
        System.arraycopy(source, 0, target, 0, count);
    }

    @Override
    public final void writeTo(ByteOutput output) throws IOException {
        byte[] bytes = this.bytes;
        output.write(bytes, 0, bytes.length);
    }

    @Override
    public final int partialHash(int hash, int length) {
        // Hashes only the first length bytes, continuing from the hash value passed in.
        return EmptyBytes.partialHash(hash, this.bytes, 0, length);
    }

    @Override
    public final boolean equalsOther(ByteString2 other) {
        boolean isLiteral = other instanceof LiteralByteString;
        byte[] bytes = this.bytes;
        if (isLiteral) {
            return Arrays.equals(bytes, ((LiteralByteString) other).bytes);
        }
        boolean isBounded = other instanceof BoundedByteString;
        if (isBounded) {
            BoundedByteString bounded = (BoundedByteString) other;
            int otherLength = bounded.bytesLength;
            int length = bytes.length;
            if (length > otherLength) {
                int capacity = String.valueOf(length).length() + 18 + String.valueOf(length).length();
                String message = new StringBuilder(capacity).append("Length too large: ").append(length).append(length).toString();
                throw new IllegalArgumentException(message);
            }
            if (length <= otherLength) {
                if (isLiteral) {
                    return ByteString2.rangeEquals(0, 0, length, bytes, ((LiteralByteString) other).bytes);
                }
                if (isBounded) {
                    // A bounded string is compared against this whole array, starting at its own
                    // offset in its backing array.
                    return ByteString2.rangeEquals(0, bounded.bytesOffset, length, bytes, bounded.bytes);
                }
                return other.substring(0, length).equals(substring(0, length));
            }
            int capacity = String.valueOf(length).length() + 27 + String.valueOf(otherLength).length();
            ErrorReporter.illegalState(StringBuilders.append(new StringBuilder(capacity), "Ran off end of other: 0, ", length, ", ", otherLength));
            return false;
        }
        // Any other kind of string is asked to compare itself against this one.
        return other.equalsOther(this);
    }

}
