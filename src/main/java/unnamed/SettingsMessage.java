/*
 * A protobuf-style message with an int flags field, a string name and a bit field. The static
 * block registers its default instance, and dynamicMethod hands the runtime schema info, new
 * messages and builders.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase2 {
    private static final SettingsMessage DEFAULT_INSTANCE;
    // Read and written by the message schema
    private int bitField;
    private int flags;
    /**
     * Starts as an empty string rather than null on every new instance.
     */
    private String name = "";

    static {
        final SettingsMessage settingsMessage = new SettingsMessage();
        GeneratedMessageBase2.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE = settingsMessage);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase2 generatedMessageBase2) {
        // Only indices 2 to 4 produce a value; everything else returns null.
        switch (ProtoUtil.methodIndex(n)) {
            default: {
                return null;
            }
            case 2: {
                return new MessageInfo2(SettingsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", FieldVerifier.DEFAULT, "" });
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new SettingsMessageBuilder(SettingsMessage.DEFAULT_INSTANCE);
            }
        }
    }
}
