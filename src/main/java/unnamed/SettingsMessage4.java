/*
 * Lite protocol-buffer message with an int flags field and a payload field. The static block
 * creates and registers a single default instance, and builders, parsing and the runtime's schema
 * lookups all go through it.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage4 extends LiteMessage {

    public static final int FLAGS_FIELD_NUMBER;
    private static final SettingsMessage4 DEFAULT_INSTANCE;

    // these field names are resolved reflectively through the message schema
    private int zze;
    private InputReader zzf = InputReader.EMPTY;

    static {
        FLAGS_FIELD_NUMBER = 0;
        DEFAULT_INSTANCE = new SettingsMessage4();
        LiteMessage.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage4Builder newBuilder() {
        return (SettingsMessage4Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Parses through the lite runtime using the registered default instance as the prototype, with
     * the registry for extensions.
     */
    public static SettingsMessage4 parseFrom(InputReader data, ExtensionLookup registry) throws RawMessageInfoException {
        return (SettingsMessage4) LiteMessage.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setPayload(SettingsMessage4 message, KeyValue payload) {
        // A null payload throws NullPointerException instead of being stored.
        Objects.requireNonNull(payload);
        message.zzf = payload;
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // The runtime's method id is shifted down by one before the switch. Id 3 returns the
        // schema info, 4 a new empty message, 5 a builder and 6 the default instance; for example,
        // 4 becomes case 3. Any other id returns null.
        switch (methodId - 1) {
            case 2:
                Object[] objArr = {"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage4();
            case 4:
                return new SettingsMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getFlags() {
        return this.zze;
    }

    public final InputReader getPayload() {
        return this.zzf;
    }
}
