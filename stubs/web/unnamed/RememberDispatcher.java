/* Stand-in for Compose's RememberEventDispatcher: what leaves the composition, to be told afterwards (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class RememberDispatcher {
    public Object trackedSet;
    public Object trackedList = new java.util.ArrayList<>();
    public final java.util.List<NodeEntry> deactivated = new java.util.ArrayList<>();

    public void deactivate(NodeEntry entry) {
        deactivated.add(entry);
        entry.onDeactivate();
    }
}
