/*
 * A lite message with a version number, defaulting to 1000, plus header and body sub-messages. Its
 * dynamicMethod handles three codes: 3 gives the message info, which checks the version with the
 * validator for 0, 1 or 1000; 4 gives a new instance; and 5 gives a builder over the default
 * instance. Every other code, including 1 and 2, returns null.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase2 {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField_;
    private int version_ = 1000;
    private VersionedMessage2 header_;
    private GeneratedMessageBase2 body_;

    static {
        GeneratedMessageBase2.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int what, GeneratedMessageBase2 obj) {
        int b = what - 1;
        switch (b) {
            case 2:
                Object[] objArr = new Object[]{"", "", ProtoEnumValidator.ZERO_ONE_OR_THOUSAND, "", ""};
                return new MessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new PresenterBase(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
