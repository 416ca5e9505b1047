/*
 * Message type holding an int number and an optional nested vw9, built on vw5. The static block
 * creates the shared default instance and registers it with vw5.k. Builders, parsing and the
 * reflective lookups in p are all derived from that instance.
 */
package unnamed;

public final class NumberedMessage extends vw5 {
    private static final NumberedMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively through the message info.
    private int zzd;
    /**
     * Number field with no presence bit, so an unset value reads as 0.
     */
    private int zze;
    /**
     * Nested field; it stays null until set, and bit 1 of zzd records that it was set.
     */
    private vw9 zzf;

    static {
        NumberedMessage message = new NumberedMessage();
        DEFAULT_INSTANCE = message;
        vw5.k(NumberedMessage.class, message);
    }

    public static qw9 newBuilder() {
        return (qw9) DEFAULT_INSTANCE.q();
    }

    public static NumberedMessage parseFrom(mv5 input, fw5 extensionRegistry) throws rx5 {
        return (NumberedMessage) vw5.t(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void setNumber(NumberedMessage instance, int value) {
        instance.zze = value;
    }

    public static void setNested(NumberedMessage instance, vw9 value) {
        instance.zzf = value;
        // Marks the nested field as present in zzd; setNumber sets no such bit.
        instance.zzd |= 1;
    }

    @Override
    public final Object p(int method) {
        Object newMessageInfo;
        // p is keyed from 1: method 3 gives the message info, 4 a new empty message, 5 a builder
        // over the default, 6 the default instance itself, and any other value null.
        int ordinal = method - 1;
        if (ordinal == 2) {
            newMessageInfo = new ty5(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        } else if (ordinal == 3) {
            newMessageInfo = new NumberedMessage();
        } else if (ordinal == 4) {
            newMessageInfo = new qw9(DEFAULT_INSTANCE);
        } else if (ordinal != 5) {
            return null;
        } else {
            newMessageInfo = DEFAULT_INSTANCE;
        }
        return newMessageInfo;
    }

    public final int getNumber() {
        return this.zze;
    }

    public final vw9 getNested() {
        vw9 nested = this.zzf;
        if (nested == null) {
            // An unset field reads as vw9.w() rather than null.
            return vw9.w();
        }
        return nested;
    }
}
