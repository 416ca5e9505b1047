/*
 * Lite message holding a version number and an optional settings submessage, with one shared
 * default instance registered when the class loads; builders and parsing both start from that
 * instance.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageLite {
    public static final int DEFAULT_VALUE;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int version;
    private SettingsMessage settings;

    static {
        DEFAULT_VALUE = 0;
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage parseFrom(InputReader input, ExtensionRegistry extensionRegistry) throws StreamException {
        return (ConfigMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Also sets bit 0 of bitField, the presence flag for the settings field.
     */
    public static void setSettings(ConfigMessage instance, SettingsMessage settingsMessage) {
        instance.settings = settingsMessage;
        instance.bitField |= 1;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Never returns null: an unset settings field yields SettingsMessage's default instance.
     */
    public final SettingsMessage getSettings() {
        SettingsMessage settingsMessage = this.settings;
        if (settingsMessage == null) {
            return SettingsMessage.getDefaultInstance();
        }
        return settingsMessage;
    }
}
