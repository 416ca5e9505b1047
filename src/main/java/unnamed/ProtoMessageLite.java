/*
 * Lite protobuf message holding a count, flags and a label. The static block registers a shared
 * default instance, and dynamicMethod answers the runtime's requests by method index.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessageBase2 {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private int flags;
    private String label = "";

    @Override // unnamed.GeneratedMessageBase2
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        // Index 2 returns the schema info built on the default instance, 3 a new empty message and
        // 4 a builder over the default instance; any other index returns null.
        int methodIndex = ProtoUtil.toMethodIndex(i);
        if (methodIndex != 2) {
            if (methodIndex != 3) {
                if (methodIndex != 4) {
                    return null;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoMessageLite();
        }
        return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ValueVerifier.INSTANCE, ""});
    }

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        GeneratedMessageBase2.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }
}
