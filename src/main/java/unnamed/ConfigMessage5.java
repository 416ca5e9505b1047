/*
 * Message type whose dynamicMethod answers by operation ordinal. Ordinal 2 returns a MessageInfo2
 * over the shared default instance with four empty entries, 3 returns a new instance, 4 returns a
 * DelegatingCursor on the default instance, and any other value returns null. The static block
 * registers the default instance for this class.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessageBase2 {
    private static final ConfigMessage5 DEFAULT_INSTANCE = new ConfigMessage5();
    private int mode;
    private int level;
    private int version;
    private boolean enabled;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        switch (CommonUtils.toOrdinal(i)) {
            case 2: {
                Object[] objArr = new Object[4];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                ConfigMessage5 defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objArr);
            }
            case 3:
                return new ConfigMessage5();
            case 4:
                return new DelegatingCursor(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        GeneratedMessageBase2.registerDefaultInstance(ConfigMessage5.class, DEFAULT_INSTANCE);
    }
}
