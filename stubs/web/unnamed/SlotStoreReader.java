package unnamed;

/** Stand-in for Compose's SlotReader (compose is not in the build): reads the groups (five ints each) and slots of a slot table. */
public abstract class SlotStoreReader {
    public int[] groups;
    public int groupsSize;
    public int slotsSize;

    public abstract boolean isNode(int group);

    public abstract Object node(int group);

    public abstract Object slotAt(int group, int index);

    public abstract void close();
}
