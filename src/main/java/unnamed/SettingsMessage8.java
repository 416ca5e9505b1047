/*
 * A message type whose default instance is registered at class load. dynamicMethod answers per
 * code with schema info, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class SettingsMessage8 extends DataSource {
    private static final SettingsMessage8 DEFAULT_INSTANCE = new SettingsMessage8();
    private int bitField;
    private long lastUpdateTime_;
    /**
     * All three lists start as the same shared empty list.
     */
    private ProtoList extras_ = ProtoLists.EMPTY;
    private ProtoList entries_ = extras_;
    private ProtoList cache_ = entries_;

    static {
        DataSource.registerDefault(SettingsMessage8.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted by one: method 3 gives schema info, 4 a new instance, 5 a builder, 6
        // the default instance and 7 a parser. Any other code gives null.
        switch (method - 1) {
            case 2: {
                Object[] objects = {"", "", "", "", NestedMessage.class, ""};
                SettingsMessage8 defaultInstance = DEFAULT_INSTANCE;
                return new RawInfo(defaultInstance, "", objects);
            }
            case 3:
                return new SettingsMessage8();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return DataSource.parserFor(SettingsMessage8.class);
            default:
                return null;
        }
    }
}
