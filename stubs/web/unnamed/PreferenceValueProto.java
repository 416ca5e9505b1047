/* Stand-in for the value message of DataStore preferences' proto (PreferencesProto, on its shaded protobuf-lite copy): one of boolean (1), float (2), integer (3), long (4),
   string (5), string set (6), double (7), bytes (8). */
package unnamed;

/**
 * Holds one preference value as a oneof case (1 to 8) with its object, and writes or reads its
 * wire bytes by hand through CodedOutput and CodedInput; unlike generated protobuf-lite messages,
 * whose setters are private and reached through the builder, the setters here are public on the
 * message.
 */
public final class PreferenceValueProto extends GeneratedMessageBase2 {
    private static final PreferenceValueProto DEFAULT_INSTANCE = new PreferenceValueProto();
    private int valueCase;
    private Object value;

    private PreferenceValueProto() {
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public int getValueCase() {
        return valueCase;
    }

    private void set(int valueCase, Object value) {
        this.valueCase = valueCase;
        this.value = value;
    }

    public void setBoolean(boolean v) {
        set(1, v);
    }

    public void setFloat(float v) {
        set(2, v);
    }

    public void setInteger(int v) {
        set(3, v);
    }

    public void setLong(long v) {
        set(4, v);
    }

    public void setString(String v) {
        set(5, v);
    }

    public void setStringSet(StringSetProto v) {
        set(6, v);
    }

    public void setDouble(double v) {
        set(7, v);
    }

    public void setBytes(ByteArrayValue v) {
        set(8, v);
    }

    public boolean getBoolean() {
        return valueCase == 1 && (Boolean) value;
    }

    public float getFloat() {
        return valueCase == 2 ? (Float) value : 0f;
    }

    public int getInteger() {
        return valueCase == 3 ? (Integer) value : 0;
    }

    public long getLong() {
        return valueCase == 4 ? (Long) value : 0L;
    }

    public String getString() {
        return valueCase == 5 ? (String) value : "";
    }

    public StringSetProto getStringSet() {
        return valueCase == 6 ? (StringSetProto) value : (StringSetProto) StringSetProto.newBuilder().build();
    }

    public double getDouble() {
        return valueCase == 7 ? (Double) value : 0d;
    }

    public ByteArrayValue getBytes() {
        return valueCase == 8 ? (ByteArrayValue) value : ByteArrayValue.copyFrom(EmptyArrays.BYTES, 0, 0);
    }

    /** The encoded value field, without its tag. */
    byte[] encode() throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        CodedOutput out = new CodedOutput(bytes, 64);
        switch (valueCase) {
            case 1:
                out.writeTag(1, 0);
                out.writeVarint((Boolean) value ? 1 : 0);
                break;
            case 2:
                out.writeTag(2, 5);
                out.writeFixed32(Float.floatToRawIntBits((Float) value));
                break;
            case 3:
                out.writeTag(3, 0);
                out.writeVarint((Integer) value);
                break;
            case 4:
                out.writeTag(4, 0);
                out.writeVarint((Long) value);
                break;
            case 5:
                out.writeBytes(5, ((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                break;
            case 6: {
                java.io.ByteArrayOutputStream set = new java.io.ByteArrayOutputStream();
                CodedOutput setOut = new CodedOutput(set, 64);
                for (String s : ((StringSetProto) value).getStrings()) {
                    setOut.writeBytes(1, s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                setOut.flushBuffer();
                out.writeBytes(6, set.toByteArray());
                break;
            }
            case 7:
                out.writeTag(7, 1);
                out.writeFixed64(Double.doubleToRawLongBits((Double) value));
                break;
            case 8:
                out.writeBytes(8, ((ByteArrayValue) value).toByteArray());
                break;
            default:
                break;
        }
        out.flushBuffer();
        return bytes.toByteArray();
    }

    static PreferenceValueProto decode(byte[] data) throws java.io.IOException {
        PreferenceValueProto v = new PreferenceValueProto();
        CodedInput in = CodedInput.newInstance(new java.io.ByteArrayInputStream(data));
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (tag >>> 3) {
                case 1:
                    v.setBoolean(in.readVarint64() != 0);
                    break;
                case 2:
                    v.setFloat(Float.intBitsToFloat(in.readFixed32()));
                    break;
                case 3:
                    v.setInteger((int) in.readVarint64());
                    break;
                case 4:
                    v.setLong(in.readVarint64());
                    break;
                case 5:
                    v.setString(in.readString());
                    break;
                case 6: {
                    StringSetProto set = (StringSetProto) StringSetProto.newBuilder().build();
                    CodedInput setIn = CodedInput.newInstance(new java.io.ByteArrayInputStream(in.readByteArray()));
                    // Every field in the nested string set is read as a string, whatever its
                    // number; protobuf's own parser would skip fields it does not know.
                    while (setIn.readTag() != 0) {
                        set.getStrings().add(setIn.readString());
                    }
                    v.setStringSet(set);
                    break;
                }
                case 7:
                    v.setDouble(Double.longBitsToDouble(in.readFixed64()));
                    break;
                case 8: {
                    byte[] b = in.readByteArray();
                    v.setBytes(ByteArrayValue.copyFrom(b, 0, b.length));
                    break;
                }
                default:
                    // Any field number outside 1 to 8 throws here, and no wire type is checked;
                    // protobuf's own parser skips unknown fields.
                    throw new ProtoParseException("Protocol message tag had invalid wire type.");
            }
        }
        return v;
    }
}
