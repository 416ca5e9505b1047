package unnamed;

/** Stand-in for an R8 lambda group of the ads SDK's dependency graph (new gv0((byte) n)). */
public final class gv0 {
    public final byte kind;

    public gv0(byte kind) {
        this.kind = kind;
    }
}
