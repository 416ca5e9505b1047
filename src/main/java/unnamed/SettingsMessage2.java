/*
 * Message type holding a ConfigMessage2 settings value plus sequence and version ints, built
 * around one shared default instance created in the static initializer. That instance is
 * registered with vw5.k when the class loads, and both newBuilder and parseFrom start from it. p
 * maps numeric requests onto a ty5, a new instance, a builder or the default instance.
 */
package unnamed;

public final class SettingsMessage2 extends vw5 {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int presenceBits;
    private ConfigMessage2 settings;
    private int sequence;
    private int version;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        vw5.k(SettingsMessage2.class, settingsMessage2);
    }

    public static void setSequence(SettingsMessage2 settingsMessage2, int sequence) {
        settingsMessage2.sequence = sequence;
    }

    public static void setSettings(SettingsMessage2 settingsMessage2, ConfigMessage2 configMessage2) {
        settingsMessage2.settings = configMessage2;
        // Bit 0 of presenceBits records that settings was assigned.
        settingsMessage2.presenceBits |= 1;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.q();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage2 parseFrom(InputReader inputReader, ExtensionRegistry extensionRegistry) throws StreamException {
        return (SettingsMessage2) vw5.t(DEFAULT_INSTANCE, inputReader, extensionRegistry);
    }

    @Override
    public final Object p(int i) {
        // Dispatches on i - 1: 2 yields a ty5 for the default instance, 3 a new empty message, 4 a
        // SettingsBuilder, 5 the default instance, and anything else null. For example, p(5)
        // builds a new SettingsBuilder.
        int method = i - 1;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new SettingsBuilder(DEFAULT_INSTANCE);
            }
            return new SettingsMessage2();
        }
        return new ty5(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ConfigMessage2 getSettings() {
        // Never returns null: an unset settings field reads as ConfigMessage2's default instance.
        ConfigMessage2 configMessage2 = this.settings;
        return configMessage2 == null ? ConfigMessage2.getDefaultInstance() : configMessage2;
    }
}
