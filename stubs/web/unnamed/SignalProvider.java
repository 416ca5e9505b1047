package unnamed;

/** Stand-in for a merged ads SDK module (the byte picks the role): the signal source of a load. */
public final class SignalProvider {
    public final byte kind;

    public SignalProvider(byte kind) {
        this.kind = kind;
    }
}
