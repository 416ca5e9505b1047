/*
 * Message type with a single int value. Its default instance is registered with
 * GeneratedMessageBase2 when the class loads.
 */
package unnamed;

public final class VersionedMessage2 extends GeneratedMessageBase2 {
    public static final int CURRENT_VERSION = 1;
    private static final VersionedMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private int value;

    static {
        VersionedMessage2 versionedMessage2 = new VersionedMessage2();
        DEFAULT_INSTANCE = versionedMessage2;
        GeneratedMessageBase2.registerDefault(VersionedMessage2.class, versionedMessage2);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 generatedMessageBase2) {
        // After subtracting one: 2 gives message info that includes
        // ProtoEnumValidator.ZERO_OR_ONE_FIRST, 3 a new instance, and 4 a builder on the default
        // instance. Anything else returns null. For example, 5 becomes 4 and returns a
        // PresenterBase.
        int ordinal = i - 1;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    return null;
                }
                return new PresenterBase(DEFAULT_INSTANCE);
            }
            return new VersionedMessage2();
        }
        Object[] objArr = {"", "", ProtoEnumValidator.ZERO_OR_ONE_FIRST};
        VersionedMessage2 versionedMessage2 = DEFAULT_INSTANCE;
        return new MessageInfo2(versionedMessage2, "", objArr);
    }
}
