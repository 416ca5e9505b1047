/*
 * A lite protobuf settings message holding an enabled flag and a version number. Its default
 * instance is registered when the class loads, and dynamicMethod serves the generated operations
 * by code.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE;

    private int bitField0;
    private boolean enabled_;
    private int version_;

    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens in the static block, so the default instance exists before any
        // parse or builder call can ask for it.
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one. Code 1 returns byte 1, 3 the message info, 4 a new
        // instance, 5 a builder, and 6 the default. Code 2 and any unknown code reach throw null,
        // which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ProtoFieldDefaults.VERIFIER, ""};
                ProtoSettings protoSettings = DEFAULT_INSTANCE;
                return new RawMessageInfo2(protoSettings, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
