package unnamed;

/** Stand-in for Compose's slot-table path builder (compose is not in the build): the groups from the root to a group (and data offset). */
public final class SlotPaths {
    private SlotPaths() {
    }

    public static java.util.ArrayList buildPath(SlotStoreReader reader, int group, Integer dataOffset) {
        java.util.ArrayList path = new java.util.ArrayList();
        path.add(group);
        if (dataOffset != null) {
            path.add(dataOffset);
        }
        return path;
    }
}
