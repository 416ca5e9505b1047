/* Stand-in for a gate that opens by its GateState. */
package unnamed;

public final class StateGate {
    public GateState state;

    public StateGate(GateState state) {
        this.state = state;
    }
}
