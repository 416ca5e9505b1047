/*
 * Message class whose dispatch method maps an operation code to a new instance, a builder seeded
 * from the shared default, a schema description, the default itself or a byte result. The static
 * block creates the default and registers it with the base class before dispatch can return it.
 */
package unnamed;

public final class FlagsMessage extends GeneratedMessageBase {

    private static final FlagsMessage DEFAULT_INSTANCE;

    private int bitField0;

    private int value;

    @Override
    public final Object dispatch(int method) {
        // Codes are shifted down by one, so code 4 gives a new instance, code 5 a builder and code
        // 6 the default. Any unlisted code throws a NullPointerException.
        switch (method - 1) {
            case 3:
                return new FlagsMessage();
            case 4:
                return new FlagsMessageBuilder(DEFAULT_INSTANCE);
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", EnumVerifiers.valueVerifier
                        });
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    static {
        DEFAULT_INSTANCE = new FlagsMessage();
        GeneratedMessageBase.registerDefault(FlagsMessage.class, DEFAULT_INSTANCE);
    }

}
