/*
 * Generated protobuf message with two int fields and a default instance registered at class load;
 * invokeMethod maps request numbers to its layout, new instances, builders or the default.
 */
package unnamed;

public final class ProtoFlagMessage extends GeneratedMessageBase {
    private static final ProtoFlagMessage DEFAULT_INSTANCE;
    private int zzd;
    private int zze;

    static {
        ProtoFlagMessage protoFlagMessage = new ProtoFlagMessage();
        DEFAULT_INSTANCE = protoFlagMessage;
        GeneratedMessageBase.registerDefault(ProtoFlagMessage.class, protoFlagMessage);
    }

    @Override
    public final Object invokeMethod(int method) {
        ProtoFlagMessage protoFlagMessage;
        // Request 1 yields 1, 3 the layout, 4 a new message, 5 a builder and 6 the default; any
        // other number throws NullPointerException.
        int step = method - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step != 3) {
                if (step == 4) {
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                if (step != 5) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoFlagMessage();
        }
        Object[] fieldInfo = {"", "", MiscHelper.FLAG_TYPE};
        protoFlagMessage = DEFAULT_INSTANCE;
        return new MessageLayout(protoFlagMessage, "", fieldInfo);
    }
}
