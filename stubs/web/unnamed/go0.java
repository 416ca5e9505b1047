package unnamed;

/** Stand-in for an R8 lambda group of the ads SDK's dependency graph (new go0((byte) n) picks the factory); in the ads DI of TaggedHolder4/PolyHolder it is only passed along. */
public final class go0 {
    public final byte kind;

    public go0(byte kind) {
        this.kind = kind;
    }
}
