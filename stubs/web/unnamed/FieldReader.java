/* Stand-in for protobuf's CodedInputStreamReader of a shaded protobuf-lite copy: the current tag and the checked reads of a field. */
package unnamed;

public final class FieldReader {
    public final CodedInput input;
    public int tag;

    public FieldReader(CodedInput input) {
        this.input = input;
    }

    /** The next field number, or Integer.MAX_VALUE at the end of the input. */
    public int nextFieldNumber() throws java.io.IOException {
        tag = input.readTag();
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    public void requireWireType(int wireType) throws ProtoParseException {
        if ((tag & 7) != wireType) {
            throw new ProtoParseException("Protocol message tag had invalid wire type.");
        }
    }

    public ByteString2 readBytes() throws java.io.IOException {
        requireWireType(2);
        return new ByteString2(input.readByteArray());
    }

    public ByteStrings readBytesLite() throws java.io.IOException {
        requireWireType(2);
        return new ByteStrings(input.readByteArray());
    }
}
