/*
 * Stand-in for the paused-precomposition part of Compose 1.8's LayoutNodeSubcompositionsState
 * (Compose 1.7.5 keeps these maps private and has no paused precomposition): the node of each
 * slot id, the state of each node, and the steps ConfigurableHolder's precomposition role calls.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewStateRegistry {
    /** Slot id to its LayoutNode. */
    public final Map nodeKeys = new HashMap();
    /** LayoutNode to its ViewState. */
    public final Map nodeStates = new HashMap();

    /** Applies (or, with false, drops) the paused composition of the state. */
    public abstract void resetState(ViewState state, boolean complete);

    /** The handle of the slot, once its precomposition is applied. */
    public abstract NodeHandle attach(Object slotId);

    /** Disposes the precomposed slot. */
    public abstract void dispose(Object slotId);
}
