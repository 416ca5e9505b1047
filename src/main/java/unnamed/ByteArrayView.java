/*
 * Provides an input reader over a sub-range of a caller-supplied byte array, sharing the array
 * rather than copying it. Reading, hashing, copying and writing all start at offset. substring
 * narrows the window on the same array, newCodedInput parses exactly the window's bytes, and
 * equality compares array ranges directly when the other reader is array-backed.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayView extends LeafInputReader {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ByteArrayView(byte[] bytes, int offset, int length) {
        super();
        // Checks that [offset, offset + length) fits in the array before the fields are set.
        InputReader.checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        return bytes[offset + index];
    }

    @Override
    public final int partialHashCode(int hash, int end) {
        return ByteArrayUtils.hashBytes(hash, bytes, offset, end);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final LeafInputReader substring(int beginIndex, int endIndex) {
        // Indices are relative to the window: a view at offset 4 given substring(1, 3) yields a
        // 2-byte view starting at array index 5, and an empty range returns the shared empty
        // reader.
        int len = InputReader.checkRange(beginIndex, endIndex, length);
        if (len == 0) return InputReader.EMPTY;
        return new ByteArrayView(bytes, offset + beginIndex, len);
    }

    @Override
    public final CodedInput newCodedInput() {
        // The coded input is bounded to length bytes starting at offset, not to the whole array.
        return CodedInputs.newInstance(bytes, offset, length);
    }

    @Override
    public final void copyTo(byte[] target, int count) {
        System.arraycopy(bytes, offset, target, 0, count);
    }

    @Override
    public final void writeTo(ByteOutput output) throws IOException {
        output.write(bytes, offset, length);
    }

    @Override
    public final boolean equalsOther(InputReader reader) {
        boolean isLiteral = reader instanceof LiteralInputReader;
        if (isLiteral || reader instanceof ByteArrayView) {
            int otherSize = reader.size();
            if (length <= otherSize) {
                if (length <= reader.size()) {
                    byte[] bytes = this.bytes;
                    int offset = this.offset;
                    if (isLiteral) return InputReader.rangeEquals(offset, 0, length, bytes, ((LiteralInputReader) reader).bytes);
                    if (reader instanceof ByteArrayView) {
                        ByteArrayView other = (ByteArrayView) reader;
                        byte[] otherBytes = other.bytes;
                        return InputReader.rangeEquals(offset, other.offset, length, bytes, otherBytes);
                    }
                    return reader.substring(0, length).equals(substring(offset, length + offset));
                }
                ArgumentErrors.raise(StringConcat.concatInts("Ran off end of other: 0, ", length, reader.size(), ", "));
                return false;
            }
            SizeErrors.raise(length);
            return false;
        }
        // Readers that are not array-backed perform the comparison themselves.
        return reader.equalsOther(this);
    }
}
