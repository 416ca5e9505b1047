/*
 * A message type with two int fields that registers a shared default instance when the class loads
 * and answers framework requests through dynamicMethod.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessageBase {
    private static final ConfigMessage4 defaultInstance = new ConfigMessage4();
    private int flags_;
    private int mode_;

    static {
        registerDefaultInstance(ConfigMessage4.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int operation) {
        // Dispatches on operation - 1: 0 returns the byte 1, 2 the message info built on the
        // default instance, 3 a new empty message, 4 a builder, and 5 the default instance. Every
        // other value throws.
        int id = operation - 1;
        if (id != 0) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new MessageBuilder(defaultInstance);
                }
                return new ConfigMessage4();
            }
            Object[] objArr = {"", "", EnumVerifiers.SEVENTEEN};
            return new RawMessageInfo2(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }
}
