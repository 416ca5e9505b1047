/*
 * Holds a single ProtoState, created with the holder and never replaced.
 */
package unnamed;

public final class ProtoHolder
{
    public final ProtoState state;

    public ProtoHolder() {
        super();
        this.state = new ProtoState();
    }
}
