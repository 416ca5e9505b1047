/*
 * Message class with a timestamp, an int value and a single payload slot that can hold one of many
 * payload types. The state field records which type currently occupies the slot. Static setters
 * write fields directly. dispatch maps operation codes to a new instance, a builder, a schema
 * description, the shared default or a byte result. newBuilder starts from the default that the
 * static block registers.
 */
package unnamed;

public final class SignalMessage extends GeneratedMessageBase {

    private static final SignalMessage DEFAULT_INSTANCE;

    private int bitField0;

    private Object payload;

    private long timestamp;

    private int intValue;

    /**
     * Zero until a payload setter runs.
     */
    private int state = 0;

    public static void setTimestamp(SignalMessage signalMessage, long value) {
        // Sets bit 0 of the presence bits, so a timestamp of 0 is still recorded as present.
        signalMessage.bitField0 |= 1;
        signalMessage.timestamp = value;
    }

    public static void setPayload(SignalMessage signalMessage, StatusReport value) {
        // The payload and its case marker are replaced together, so the slot always matches state.
        // The presence bits are left untouched.
        signalMessage.payload = value;
        signalMessage.state = 38; // StatusReport
    }

    @Override
    public final Object dispatch(int method) {
        // Codes are shifted down by one, so code 4 gives a new instance, code 5 a builder and code
        // 6 the default. Any unlisted code throws a NullPointerException.
        switch (method - 1) {
            case 3:
                return new SignalMessage();
            case 4:
                return new SignalMessageBuilder(DEFAULT_INSTANCE);
            case 2:
                // The object array pairs field entries with the payload classes the slot may hold.
                // Its order must stay aligned with the accompanying string.
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "", "", "", FirstSignalPayload.class, "", SecondSignalPayload.class,
                                ThirdSignalPayload.class, FourthSignalPayload.class, FifthSignalPayload.class,
                                SixthSignalPayload.class, SeventhSignalPayload.class, EighthSignalPayload.class,
                                NinthSignalPayload.class, ProtoConfigMessage.class, EleventhSignalPayload.class,
                                ProtoMessage3.class, NamedMessage.class, FourteenthSignalPayload.class, "",
                                FifteenthSignalPayload.class, ProtoDataMessage.class, SeventeenthSignalPayload.class,
                                EighteenthSignalPayload.class, NineteenthSignalPayload.class,
                                TwentiethSignalPayload.class, TwentyFirstSignalPayload.class,
                                TwentySecondSignalPayload.class, StatusReport.class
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
        DEFAULT_INSTANCE = new SignalMessage();
        registerDefault(SignalMessage.class, DEFAULT_INSTANCE);
    }

    public static SignalMessageBuilder newBuilder() {
        // The base class creates the builder and the cast assumes it is a SignalMessageBuilder.
        return (SignalMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

}
