/*
 * A message type with four private fields. Its shared default instance is registered with
 * GeneratedMessageBase when the class loads, and dispatch answers numbered requests with that
 * instance, copies of it or descriptive data about it.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageBase {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    private int flags;
    private int limit;
    private SettingsBlock settings;
    private OptionsBlock options;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method) {
        // Request numbers map as follows: 1 gives byte 1, 3 gives message info, 4 gives a new
        // empty instance, 5 gives a builder over the default, and 6 gives the default itself. Any
        // other number, including 2, reaches throw null and fails with a NullPointerException.
        int code = method - 1;
        if (code != 0) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            throw null;
                        }
                        return ConfigMessage3.DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(ConfigMessage3.DEFAULT_INSTANCE);
                }
                return new ConfigMessage3();
            }
            Object[] info = {"", "", MiscHelper.TYPE_FIFTEEN, "", ""};
            ConfigMessage3 DEFAULT_INSTANCE = ConfigMessage3.DEFAULT_INSTANCE;
            // The info object pairs the shared default instance with the entry array built just
            // above.
            return new RawMessageInfo2(DEFAULT_INSTANCE,
                    "", info);
        }
        return (byte) 1;
    }
}
