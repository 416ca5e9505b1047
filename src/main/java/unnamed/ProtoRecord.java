/*
 * A lite protobuf message with a single default instance, registered when the class loads. p
 * dispatches generated-message operations by a numeric code, and parseFrom reads a record through
 * the shared parsing routine.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageLite {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitField0;

    static {
        registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoRecord parseFrom(InputReader input, ExtensionRegistry registry) throws StreamException {
        // The default instance serves as the prototype the parser copies into a new record.
        return (ProtoRecord) GeneratedMessageLite.t(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public final Object p(int methodToInvoke) {
        // Codes are shifted down by one. Code 3 returns the message info, 4 a new empty record, 5
        // a builder seeded with the default, 6 the default itself, and any other code null.
        int i = methodToInvoke - 1;
        if (i != 2) {
            if (i != 3) {
                return i != 4 ? i != 5 ? null : DEFAULT_INSTANCE : new ProtoBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoRecord();
        }
        Object[] objArr = {""};
        ProtoRecord defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objArr);
    }

    public final int getBits() {
        return this.bitField0;
    }
}
