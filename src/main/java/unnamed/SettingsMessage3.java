/*
 * Generated-style message with an integer mode and an optional settings submessage, built around
 * one shared default instance. The static block registers that instance with the base class so
 * that parsing and builders can find it, and dynamicMethod hands out schema info, new instances
 * and builders on request.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessageBase2 {

    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();

    private int mode;
    private SettingsDetails settings;

    private int bitField0;

    public static SettingsMessage3 parseFrom(ByteStrings c, ExtensionRegistry r) {
        return (SettingsMessage3) GeneratedMessageBase2.parseMessage(DEFAULT_INSTANCE, c, r);
    }

    public static SettingsMessage3Builder newBuilder() {
        return (SettingsMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageBase2.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public final void setSettings(SettingsDetails value) {
        this.settings = value;
        // Bit 0 of bitField0 records that settings was set explicitly. setMode sets no presence
        // bit.
        this.bitField0 |= 1;
    }

    public final void setMode(int value) {
        mode = value;
    }


    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase2 arg) {
        // The raw method number is first mapped to an ordinal. Ordinal 2 gives message info built
        // on the default instance, 3 gives a fresh empty message, 4 gives a builder, and any other
        // ordinal gives null.
        switch (CommonUtils.toOrdinal(methodToInvoke)) {
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsMessage3Builder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final SettingsDetails getSettings() {
        // Never returns null: an unset field reads as the settings default instance.
        return settings == null ? SettingsDetails.getDefaultInstance() : settings;
    }

    public final int getMode() {
        return mode;
    }

}
