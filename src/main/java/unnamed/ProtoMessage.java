package unnamed;

public final class ProtoMessage extends LiteMessageBase {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField_;
    private int version_ = 1000;
    private VersionedMessage2 header_;
    private ProtoBody body_;

    static {
        LiteMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int what, LiteMessageBase obj) {
        int b = ProtoUtil.methodOrdinal(what);
        switch (b) {
            case 2:
                Object[] objArr = new Object[]{"", "", ProtoProject.VERIFIER, "", ""};
                return new MessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
