/*
 * Message type with one registered default instance. dynamicMethod answers requests, selected by
 * number, for that instance, a new instance, a builder or message info.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageBase {

    private static final ProtoConfigMessage DEFAULT_INSTANCE;

    // field names are resolved reflectively through the message schema
    private Settings2 zze;

    private int zzd;

    static {
        // The default instance is created and registered once, when the class loads, before any
        // dynamicMethod call can return it.
        ProtoConfigMessage defaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one before the switch. So 1 returns the byte 1, 3
        // the message info, 4 a new instance, 5 a builder on the default instance, and 6 the
        // default instance itself.
        int i2 = i - 1;
        switch (i2) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Each request 3 builds a new info object over the same default instance.
                Object[] objArr = {"", ""};
                ProtoConfigMessage defaultInstance = ProtoConfigMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objArr);
            }
            case 3: {
                return new ProtoConfigMessage();
            }
            case 4: {
                return new ProtoBuilder(ProtoConfigMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoConfigMessage.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
