/*
 * Message class with one shared default instance, which is registered with LiteMessage when the
 * class loads.
 */
package unnamed;

public final class ProtoConfig3 extends LiteMessage {
    private static final ProtoConfig3 DEFAULT_INSTANCE;
    // Field names are resolved by the message schema info, so they must stay as they are
    private int zzd;
    private int zze;
    private String zzf = "";

    @Override
    public final Object dispatch(final int n) {
        // dispatch maps n to a result. 1 returns byte 1, 3 the schema info, 4 a new empty
        // instance, 5 a builder over the default, and 6 the default itself. Any other value, 2
        // included, reaches the default branch.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageSchemaInfo(ProtoConfig3.DEFAULT_INSTANCE, "", new Object[] { "", "", ValueVerifier.INSTANCE, "" });
            }
            case 3: {
                return new ProtoConfig3();
            }
            case 4: {
                return new MessageBuilder(ProtoConfig3.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoConfig3.DEFAULT_INSTANCE;
            }
        }
    }

    static {
        LiteMessage.registerDefault(ProtoConfig3.class, DEFAULT_INSTANCE = new ProtoConfig3());
    }
}
