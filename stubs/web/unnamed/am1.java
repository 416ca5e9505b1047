package unnamed;

/** Stand-in for an R8 lambda group of the library behind TaggedHolder4 kind 4 (kind 9 carries the event to one listener). */
public final class am1 {
    public final Object argument;
    public final byte kind;

    public am1(Object argument, byte kind) {
        this.argument = argument;
        this.kind = kind;
    }
}
