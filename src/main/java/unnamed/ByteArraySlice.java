/*
 * Represents an immutable byte sequence as a window onto a caller-supplied array, without copying
 * the array. Every read adds offset to the index, substring returns another window on the same
 * array, and equality compares array ranges directly when the other side is array-backed, and
 * otherwise hands the comparison to the other object.
 */
package unnamed;

public final class ByteArraySlice extends ImmutableBytes {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super();
        // Checks that the window [offset, offset + length) fits inside the array before any field
        // is set.
        ImmutableBytes.checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // Nothing here checks index against length, so callers keep index within [0, length).
        return bytes[offset + index];
    }

    @Override
    public final int partialHashCode(int hash, int end) {
        return BytesHashing.partialHash(hash, bytes, offset, end);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final ImmutableBytes substring(int beginIndex, int endIndex) {
        // Indices are relative to this window: on a slice with offset 10, substring(2, 5) yields a
        // 3-byte slice that starts at array index 12 and shares the same array.
        int len = ImmutableBytes.checkRange(beginIndex, endIndex, length);
        if (len == 0) return ImmutableBytes.EMPTY;
        return new ByteArraySlice(bytes, offset + beginIndex, len);
    }

    @Override
    public final void copyTo(byte[] target, int count) {
        System.arraycopy(bytes, offset, target, 0, count);
    }

    @Override
    public final void writeTo(BytesWriter cache) throws BytesWriteException {
        cache.write(bytes, offset, length);
    }

    @Override
    public final boolean equalsOther(ImmutableBytes that) {
        boolean isLiteral = that instanceof LiteralImmutableBytes;
        if (isLiteral || that instanceof ByteArraySlice) {
            int otherSize = that.size();
            if (length <= otherSize) {
                if (length <= that.size()) {
                    byte[] bytes = this.bytes;
                    int offset = this.offset;
                    if (isLiteral) return ImmutableBytes.rangeEquals(offset, 0, length, bytes, ((LiteralImmutableBytes) that).bytes);
                    if (that instanceof ByteArraySlice) {
                        ByteArraySlice other = (ByteArraySlice) that;
                        byte[] otherBytes = other.bytes;
                        return ImmutableBytes.rangeEquals(offset, other.offset, length, bytes, otherBytes);
                    }
                    return that.substring(0, length).equals(substring(offset, length + offset));
                }
                ArgumentErrors.raise(StringConcat.concatInts("Ran off end of other: 0, ", length, that.size(), ", "));
                return false;
            }
            SizeErrors.raise(length);
            return false;
        }
        // Byte sequences of other kinds decide equality themselves, with this slice passed to them
        // as the argument.
        return that.equalsOther(this);
    }
}
