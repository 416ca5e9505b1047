/*
 * Protocol-buffer style message with a boolean and an int field, a shared default instance
 * registered at class load, and builders created from that instance. dynamicMethod answers kind 3
 * with a new message, kind 2 with the message info and kind 4 with a builder; other kinds give
 * null.
 */
package unnamed;

public final class SettingsMessage9 extends GeneratedMessageBase2 {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    private static final SettingsMessage9 DEFAULT_INSTANCE = new SettingsMessage9();

    private int bitField0;
    private int count = 0;
    private boolean enabled = false;

    static {
        GeneratedMessageBase2.registerDefaultInstance(SettingsMessage9.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage9Builder newBuilder() {
        return (SettingsMessage9Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase2 arg) {
        int kind = MethodKinds.ordinalOf(methodToInvoke);
        switch (kind) {
            case 3:
                return new SettingsMessage9();
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new SettingsMessage9Builder(DEFAULT_INSTANCE);
        }
        return null;
    }

    public final void setEnabled(boolean z) {
        // Bit 1 records that enabled was set and bit 2 that count was set. The bit stays set even
        // when the value equals the default, such as false or 0.
        bitField0 |= 1;
        enabled = z;
    }

    public final void setCount(int n) {
        bitField0 |= 2;
        count = n;
    }
}
