/*
 * Message with a timestamp, header, body and footer parts, a byte format field, two primitive
 * lists, a message list and a label, built and parsed against one shared default instance.
 * dynamicMethod supplies schema info, blank instances and builders to the base class.
 */
package unnamed;

public final class ProfileMessage extends GeneratedMessageBase2 {
    private static final ProfileMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long timestamp;
    private ProfileHeader header;
    private ProfileBody body;
    private ProfileFooter footer;
    private ByteStrings format;
    private PrimitiveList items;
    private PrimitiveList entries;
    private MessageList extras;
    private String label;
    private MessageList extrasView;

    public ProfileMessage() {
        // Defaults are shared empty constants; entries and extrasView start as the very same
        // objects as items and extras.
        format = ByteStrings.EMPTY;
        items = PrimitiveArrayList.EMPTY;
        entries = items;
        extras = MessageArrayList.EMPTY;
        label = "";
        extrasView = extras;
    }

    public static ProfileMessage parseFrom(final byte[] array, final ProtoExtensionRegistry registry) throws ProtoParseException {
        // The whole array is parsed from the default instance, and the result is checked for
        // completeness before being cast and returned.
        final GeneratedMessageBase2 w = parsePartialFrom(ProfileMessage.DEFAULT_INSTANCE, array, array.length, registry);
        checkMessageInitialized(w);
        return (ProfileMessage)w;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageBase2 o) {
        // The request code is mapped to an ordinal: 2 returns the field schema, 3 a blank message,
        // 4 a builder seeded with the default instance; every other ordinal returns null.
        switch (EnumOrdinals.ordinalOf(n)) {
            default:
                return null;
            case 2:
                return new MessageInfo2(ProfileMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", ProfileEntry.class, "", "", "", "", "", "" });
            case 3:
                return new ProfileMessage();
            case 4:
                return new ProfileMessageBuilder(ProfileMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        // The default instance is created and registered once when the class loads, before
        // parseFrom or dynamicMethod can use it.
        registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE = new ProfileMessage());
    }
}
