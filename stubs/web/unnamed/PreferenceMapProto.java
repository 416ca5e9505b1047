/* Stand-in for the preference map message of DataStore preferences' proto (PreferencesProto, on its shaded protobuf-lite copy): map<string, Value> preferences = 1. */
package unnamed;

public final class PreferenceMapProto extends GeneratedMessageBase2 {
    private static final PreferenceMapProto DEFAULT_INSTANCE = new PreferenceMapProto();
    private final java.util.LinkedHashMap<String, PreferenceValueProto> preferences = new java.util.LinkedHashMap<>();

    private PreferenceMapProto() {
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public java.util.Map<String, PreferenceValueProto> getMutablePreferences() {
        return preferences;
    }

    public java.util.Map<String, PreferenceValueProto> getPreferences() {
        return java.util.Collections.unmodifiableMap(preferences);
    }

    private byte[] encodeEntry(String key, PreferenceValueProto value) throws java.io.IOException {
        java.io.ByteArrayOutputStream entry = new java.io.ByteArrayOutputStream();
        CodedOutput out = new CodedOutput(entry, 64);
        out.writeBytes(1, key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        out.writeBytes(2, value.encode());
        out.flushBuffer();
        return entry.toByteArray();
    }

    /** The encoded size; the argument (a size cache in protobuf) is not used. */
    public int getSerializedSize(Object unused) {
        // The size is found by encoding every entry again on each call; generated protobuf
        // messages memoize it instead.
        int size = 0;
        try {
            for (java.util.Map.Entry<String, PreferenceValueProto> e : preferences.entrySet()) {
                int length = encodeEntry(e.getKey(), e.getValue()).length;
                size += 1 + CodedOutput.varintSize(length) + length;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return size;
    }

    public void writeTo(CodedOutput out) throws java.io.IOException {
        for (java.util.Map.Entry<String, PreferenceValueProto> e : preferences.entrySet()) {
            out.writeBytes(1, encodeEntry(e.getKey(), e.getValue()));
        }
    }

    public static PreferenceMapProto parseFrom(java.io.InputStream stream) throws ProtoParseException {
        PreferenceMapProto map = new PreferenceMapProto();
        try {
            CodedInput in = CodedInput.newInstance(stream);
            int tag;
            while ((tag = in.readTag()) != 0) {
                // Any tag but 10 (field 1, length-delimited) fails here, while protobuf skips
                // unknown fields.
                if (tag != ((1 << 3) | 2)) {
                    throw new ProtoParseException("Protocol message tag had invalid wire type.");
                }
                CodedInput entry = CodedInput.newInstance(new java.io.ByteArrayInputStream(in.readByteArray()));
                String key = "";
                PreferenceValueProto value = null;
                int entryTag;
                while ((entryTag = entry.readTag()) != 0) {
                    // Every entry field other than 1 is read as the value, unlike protobuf, which
                    // skips unknown map-entry fields.
                    if (entryTag >>> 3 == 1) {
                        key = entry.readString();
                    } else {
                        value = PreferenceValueProto.decode(entry.readByteArray());
                    }
                }
                map.preferences.put(key, value != null ? value : (PreferenceValueProto) PreferenceValueProto.newBuilder().build());
            }
        } catch (ProtoParseException e) {
            throw e;
        } catch (java.io.IOException e) {
            ProtoParseException wrapped = new ProtoParseException(e.getMessage());
            wrapped.initCause(e);
            throw wrapped;
        }
        return map;
    }
}
