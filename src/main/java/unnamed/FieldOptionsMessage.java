/*
 * Defines a message type whose single default instance is built and registered with
 * GeneratedMessageBase2 when the class loads. dynamicMethod answers the base class by ordinal,
 * returning schema info, a new instance or an immutable wrapper around the default.
 */
package unnamed;

public final class FieldOptionsMessage extends GeneratedMessageBase2 {
    private SchemaHolder schema;
    private VersionedMessage2 config;
    private ProtoBody options;
    private int bitField0;
    private int timeoutMillis;
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_SCHEMA = 2;
    public static final int MODE_BUILD = 3;
    public static final int MODE_MIGRATE = 4;
    private static final FieldOptionsMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase2 arg0) {
        String info;
        Object[] objectToInfoArgs;
        switch (ProtoUtil.ordinalOf(methodToInvoke)) {
            case 2:
                info = "";
                objectToInfoArgs = new Object[]{"", "", "", EnumVerifiers.FIELD_VERIFIER, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objectToInfoArgs);
            case 3:
                return new FieldOptionsMessage();
            case 4:
                return new ImmutableMessage(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public FieldOptionsMessage() {
        super();
        this.timeoutMillis = 1000;
    }

    static {
        FieldOptionsMessage defaultInstance = new FieldOptionsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefaultInstance(FieldOptionsMessage.class, defaultInstance);
    }
}
