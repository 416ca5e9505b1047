/* Stand-in for protobuf's CodedOutputStream of a shaded protobuf-lite copy: a buffered writer of tags, varints, fixed values and
   length-delimited fields. */
package unnamed;

public final class CodedOutput {
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(CodedOutput.class.getName());

    private final java.io.OutputStream out;
    private final byte[] buffer;
    public int position;

    public CodedOutput(java.io.OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 20)];
    }

    public void writeByte(int b) throws java.io.IOException {
        if (position == buffer.length) {
            flushBuffer();
        }
        buffer[position++] = (byte) b;
    }

    public void flushBuffer() throws java.io.IOException {
        out.write(buffer, 0, position);
        position = 0;
    }

    public void writeVarint(long value) throws java.io.IOException {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public void writeTag(int field, int wireType) throws java.io.IOException {
        // A negative tag (field 2^28 and up) is sign-extended here into ten bytes, unlike
        // protobuf's CodedOutputStream, which writes the tag as an unsigned varint of at most
        // five.
        writeVarint((field << 3) | wireType);
    }

    public void writeFixed32(int value) throws java.io.IOException {
        for (int i = 0; i < 4; i++) {
            writeByte(value >>> (8 * i));
        }
    }

    public void writeFixed64(long value) throws java.io.IOException {
        writeFixed32((int) value);
        writeFixed32((int) (value >>> 32));
    }

    public void writeBytes(int field, byte[] bytes) throws java.io.IOException {
        writeTag(field, 2);
        writeVarint(bytes.length);
        for (byte b : bytes) {
            writeByte(b);
        }
    }

    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
