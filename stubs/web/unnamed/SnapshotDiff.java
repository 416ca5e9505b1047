package unnamed;

/** The change from one snapshot to the next: the snapshot before and the one after. */
public final class SnapshotDiff {
    public final Object before;
    public final Object after;

    public SnapshotDiff(Object before, Object after) {
        this.before = before;
        this.after = after;
    }
}
