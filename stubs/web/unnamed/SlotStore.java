package unnamed;

/** Stand-in for Compose's SlotTable (compose is not in the build): its group count and readers. */
public abstract class SlotStore {
    public int groupsSize;

    public abstract SlotStoreReader openReader();
}
