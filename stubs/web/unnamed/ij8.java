package unnamed;

/** Stand-in for an R8 lambda group of the ads SDK's player: kind 16 tells the video listener of TaggedHolder4 kind 25 the new size on its handler. */
public final class ij8 implements Runnable {
    public final TaggedHolder4 owner;
    public final Object argument;
    public final byte kind;

    public ij8(TaggedHolder4 owner, Object argument, byte kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((wa9) owner.secondary).a((zl6) argument);
    }
}
