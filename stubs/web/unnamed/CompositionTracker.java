package unnamed;

/** Stand-in for Compose's composition data of the inspector (compose is not in the build): its slot table, owner and parent path. */
public abstract class CompositionTracker {
    public SlotStore slotTable;
    public Object owner;

    public abstract java.util.List getParentPath();

    /** Records an inspector event of a node under its parent. */
    public abstract void record(int nodeId, Object data, int parentId, boolean merge);
}
