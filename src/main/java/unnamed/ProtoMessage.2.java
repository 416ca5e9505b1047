/*
 * A lite protobuf message with three ProtoBody fields, three int fields and unknown fields. Its
 * one static default instance is registered with the base class. dynamicMethod supplies the schema
 * info, fresh instances and builders that the base class asks for.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite2
{
    private ProtoBody bodyA;
    private ProtoBody bodyB;
    private int count;
    private int flags;
    private ProtoBody bodyC;
    private int version;

    private static final ProtoMessage DEFAULT_INSTANCE;
    private b19 unknownFields = UnknownFieldSets.EMPTY;

    public final static int COUNT_FIELD_NUMBER = 1;
    public final static int BODY_A_FIELD_NUMBER = 2;
    public final static int BODY_B_FIELD_NUMBER = 3;
    public final static int BODY_C_FIELD_NUMBER = 4;
    public final static int UNKNOWN_FIELDS_FIELD_NUMBER = 5;
    public final static int VERSION_FIELD_NUMBER = 6;

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessageLite2 message) {
        // Kind 2 returns message info built from the default instance and a field array naming
        // ProtoBody. Kind 3 returns a new empty message, and kind 4 a builder over the default
        // instance. Any other kind returns null.
        final int methodKindIndex = ProtoUtil.methodKind(methodToInvoke);
        Object methodBody = null;

        switch (methodKindIndex) {
            case 2:
                methodBody = new MessageInfo2(ProtoMessage.DEFAULT_INSTANCE,
                        "", new Object[] {"", "", "", "", "",
                        "", ProtoBody.class, ""});
                return methodBody;
            case 3:
                methodBody = new ProtoMessage();
                return methodBody;
            case 4:
                methodBody = new MessageBuilder2(ProtoMessage.DEFAULT_INSTANCE);
                return methodBody;
        }

        return methodBody;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        GeneratedMessageLite2.registerDefaultInstance(ProtoMessage.class, ProtoMessage.DEFAULT_INSTANCE);
    }
}
