/* Stand-in for protobuf's CodedInputStream of a shaded protobuf-lite copy: reads tags, varints, fixed values and
   length-delimited bytes from a stream. */
package unnamed;

public final class CodedInput {
    private final java.io.InputStream input;
    private int lastTag;

    private CodedInput(java.io.InputStream input) {
        this.input = input;
    }

    public static CodedInput newInstance(java.io.InputStream input) {
        return new CodedInput(input);
    }

    private int readByte() throws java.io.IOException {
        int b = input.read();
        if (b < 0) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return b;
    }

    /** The next tag, or 0 at the end of the input. */
    public int readTag() throws java.io.IOException {
        int b = input.read();
        if (b < 0) {
            lastTag = 0;
            return 0;
        }
        long value = b & 0x7F;
        int shift = 7;
        while ((b & 0x80) != 0) {
            b = readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        }
        lastTag = (int) value;
        if (lastTag >>> 3 == 0) {
            throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public void checkLastTagWas(int tag) throws ProtoParseException {
        if (lastTag != tag) {
            throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
        }
    }

    public long readVarint64() throws java.io.IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = readByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }

    public int readFixed32() throws java.io.IOException {
        return readByte() | readByte() << 8 | readByte() << 16 | readByte() << 24;
    }

    public long readFixed64() throws java.io.IOException {
        return (readFixed32() & 0xFFFFFFFFL) | ((long) readFixed32() << 32);
    }

    public byte[] readByteArray() throws java.io.IOException {
        // A negative length gives NegativeArraySizeException here, unlike protobuf, which rejects
        // it with InvalidProtocolBufferException; this stub also sets no size limit on the length.
        int length = (int) readVarint64();
        byte[] bytes = new byte[length];
        int read = 0;
        while (read < length) {
            int n = input.read(bytes, read, length - read);
            if (n < 0) {
                throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            read += n;
        }
        return bytes;
    }

    public String readString() throws java.io.IOException {
        return new String(readByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
