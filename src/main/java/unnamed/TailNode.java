/*
 * Tracks whether the node is attached: onAttach sets the flag, onDetach clears it, and toString
 * returns a fixed label.
 */
package unnamed;

public final class TailNode extends ModifierNode {
    public boolean isAttached;

    @Override
    public final void onAttach() {
        isAttached = true;
    }

    @Override
    public final void onDetach() {
        isAttached = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
