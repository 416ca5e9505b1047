package unnamed;

/** Stand-in for a merged ads SDK policy object (the byte picks the role): the response/timeout policy of a load. */
public final class TimeoutPolicy implements AdOptionsHolder {
    public final byte kind;

    public TimeoutPolicy(byte kind) {
        this.kind = kind;
    }
}
