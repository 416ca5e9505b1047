package unnamed;

/**
 * A lite message with two boolean fields and a presence bit field. Its dynamicMethod dispatches on
 * what − 1: 0 gives the initialized flag 1, 2 the message info, 3 a new instance, 4 a builder, and
 * 5 the shared default instance.
 */
public final class ProtoFlagsMessage extends GeneratedMessageBase {
    private static final ProtoFlagsMessage DEFAULT_INSTANCE = new ProtoFlagsMessage();
    private int bitField_;
    private boolean verbose_;
    private boolean enabled_;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoFlagsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int what) {
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoFlagsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any other code throws a NullPointerException.
                throw null;
        }
    }
}
