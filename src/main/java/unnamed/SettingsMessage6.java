/*
 * Message type holding a settings submessage and a list of items. A default instance is created
 * and registered with DataSource when the class loads, and dynamicMethod supplies instances,
 * builders, the parser and the message info from it.
 */
package unnamed;

import java.util.List;

public final class SettingsMessage6 extends DataSource {
    private static final SettingsMessage6 DEFAULT_INSTANCE;
    private int bitField;
    private Settings settings;
    private ProtobufList items;

    static {
        SettingsMessage6 settingsMessage6 = new SettingsMessage6();
        DEFAULT_INSTANCE = settingsMessage6;
        DataSource.registerDefault(SettingsMessage6.class, settingsMessage6);
    }

    public SettingsMessage6() {
        // Items start as the shared empty list rather than null.
        ProtobufList protobufList = ProtoLists.EMPTY;
        this.items = protobufList;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one and then mapped: 2 gives message info naming
        // SettingItem, 3 a new instance, 4 a wrapper around the default, 5 the default itself, and
        // 6 the parser. Everything else returns null. For example, 6 becomes 5 and returns
        // DEFAULT_INSTANCE.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return DataSource.parserFor(SettingsMessage6.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            }
            return new SettingsMessage6();
        }
        Object[] objArr = {"", "", SettingItem.class, ""};
        SettingsMessage6 settingsMessage6 = DEFAULT_INSTANCE;
        return new RawMessageInfo(settingsMessage6, "", objArr);
    }

    public final List getItemsList() {
        return this.items;
    }

    public final Settings getSettings() {
        Settings settings = this.settings;
        // An unset settings field reads as the Settings default instance, so callers never get
        // null.
        return settings == null ? Settings.getDefaultInstance() : settings;
    }
}
