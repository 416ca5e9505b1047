/*
 * A message type holding a header, a body and a timeout, with its shared default instance
 * registered when the class loads. dispatch converts the method number through ProtoUtil.toOrdinal
 * and returns message info, a new instance or a DelegatingCursor over the default instance.
 */
package unnamed;

public final class SettingsRequest extends GeneratedMessageBase2 {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    private static final SettingsRequest DEFAULT_INSTANCE = new SettingsRequest();
    private int bitField;
    private VersionedMessage2 header;
    private ProtoBody body;
    /**
     * Every new instance, the default one included, starts with a timeout of 1000.
     */
    private int timeoutMillis = 1000;

    static {
        GeneratedMessageBase2.registerDefaultInstance(SettingsRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase2 arg) {
        // Only ordinals 2, 3 and 4 produce a value; every other ordinal returns null instead of
        // throwing.
        int code = ProtoUtil.toOrdinal(method);
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    return null;
                }
                return new DelegatingCursor(SettingsRequest.DEFAULT_INSTANCE);
            }
            return new SettingsRequest();
        }
        Object[] info = {"", "", ProtoEnumValidator.VALIDATOR_23, "", ""};
        SettingsRequest DEFAULT_INSTANCE = SettingsRequest.DEFAULT_INSTANCE;
        return new MessageInfo2(DEFAULT_INSTANCE,
                "", info);
    }
}
