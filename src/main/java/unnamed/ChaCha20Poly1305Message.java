/*
 * Lite message type whose single default instance is created and registered when the class loads;
 * dynamicMethod answers the message runtime's requests by number.
 */
package unnamed;

public final class ChaCha20Poly1305Message extends LiteMessage {
    private static final ChaCha20Poly1305Message DEFAULT_INSTANCE;
    private int presenceBits_;
    private int primaryKind_;
    private boolean firstFlag_;
    private boolean secondFlag_;
    private int secondaryKind_;
    private int tertiaryKind_;
    private int quaternaryKind_;

    static {
        ChaCha20Poly1305Message chaCha20Poly1305Message = new ChaCha20Poly1305Message();
        DEFAULT_INSTANCE = chaCha20Poly1305Message;
        LiteMessage.registerDefaultInstance(ChaCha20Poly1305Message.class, chaCha20Poly1305Message);
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one: 1 returns byte 1, 3 the field layout, 4 a new empty
        // message, 5 a builder on the default instance and 6 the default instance itself.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                // MessageLayout gets the default instance, an info string and an object array that
                // mixes field entries with verifier objects.
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumCheckers.VERIFIER, "", "", "", KindCheckers.VERIFIER, "", PolicyHolder.VERIFIER, "", ProtoFieldDefaults.VERIFIER});
            case 3:
                return new ChaCha20Poly1305Message();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
