/*
 * Declares a lite protobuf message with four field numbers and one default instance, which is
 * registered when the class loads. dynamicMethod answers the runtime by ordinal: message info
 * built from the default instance, a new empty message, or a builder. Any other ordinal yields
 * null.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageLite2
{

    public static final int FIRST_FIELD_NUMBER = 1;
    public static final int SECOND_FIELD_NUMBER = 2;
    public static final int THIRD_FIELD_NUMBER = 3;
    public static final int FOURTH_FIELD_NUMBER = 4;
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private ItemsMessage items;
    private int count;
    private ExtraMessage extra;
    private ProtoList unknownFields;

    public ProtoMessage4()
    {
        // Starts from the shared empty list rather than null.
        unknownFields = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 argument)
    {
        switch (ProtoUtil.toMethodOrdinal(i))
        {
        case 2:
            Object[] objects = new Object[] {
                "", "", "", RepeatedEntry.class, "", ProtoFieldInfo.VALUE_VERIFIER, ""
            };
            return new MessageInfo2(DEFAULT_INSTANCE, "", objects);

        case 3:
            return new ProtoMessage4();

        case 4:
            return new MessageBuilder2(DEFAULT_INSTANCE);

        default:
            return null;
        }
    }

    static 
    {
        // The default instance is created and registered during class initialisation, so
        // DEFAULT_INSTANCE is set before dynamicMethod can read it.
        ProtoMessage4 protoMessage = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessageLite2.registerDefault(ProtoMessage4.class, protoMessage);
    }
}
