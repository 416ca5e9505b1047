/*
 * Protobuf-lite style message holding one int field. The static initializer creates a single
 * default instance and registers it. newBuilder derives builders from that instance, and
 * dynamicMethod answers the runtime's requests for message info, new instances and builders.
 */
package unnamed;

public final class IntFieldMessage extends GeneratedMessageBase2 {
    private static final IntFieldMessage DEFAULT_INSTANCE;
    private int value_;

    static {
        IntFieldMessage intFieldMessage = new IntFieldMessage();

        DEFAULT_INSTANCE = intFieldMessage;
        GeneratedMessageBase2.registerDefaultInstance(IntFieldMessage.class, intFieldMessage);
    }

    public static IntFieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IntFieldMessageBuilder newBuilder() {
        IntFieldMessage intFieldMessage = DEFAULT_INSTANCE;

        return (IntFieldMessageBuilder) intFieldMessage.createBuilder();
    }

    public final void setValue(int value) {
        this.value_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase2 argument) {
        // Only ordinals 2, 3 and 4 are answered; any other ordinal returns null.
        switch (ProtoUtil.methodOrdinal(method)) {
            case 2:
                Object[] objArr = new Object[]{""};

                return new MessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new IntFieldMessage();
            case 4:
                return new IntFieldMessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value_;
    }
}
