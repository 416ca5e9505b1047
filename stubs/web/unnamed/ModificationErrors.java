package unnamed;

/** Stand-in for Compose's SlotTable helpers (compose is not in the build): where a group's data starts (offset 4 of its five-int record). */
public final class ModificationErrors {
    private ModificationErrors() {
    }

    public static int dataIndex(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
