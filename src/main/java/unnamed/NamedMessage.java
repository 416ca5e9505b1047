/*
 * Message type with one name field. Its shared default instance is created and registered with
 * GeneratedMessageBase when the class loads.
 */
package unnamed;

public final class NamedMessage extends GeneratedMessageBase {
    private static final NamedMessage DEFAULT_INSTANCE;
    private int bitField;
    private Label name;

    static {
        NamedMessage namedMessage = new NamedMessage();
        DEFAULT_INSTANCE = namedMessage;
        GeneratedMessageBase.registerDefault(NamedMessage.class, namedMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one and then mapped: 0 gives byte 1, 2 gives the message
        // info built on the default instance, 3 a new instance, 4 a builder, and 5 the default
        // instance. Any other value throws. For example, 4 becomes 3 and returns new
        // NamedMessage().
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new NamedMessage();
            }
            Object[] objArr = {"", ""};
            NamedMessage namedMessage = DEFAULT_INSTANCE;
            return new RawMessageInfo2(namedMessage, "", objArr);
        }
        return (byte) 1;
    }
}
