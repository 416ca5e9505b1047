package unnamed;

/**
 * Record holding an id and a link to the next record.
 */
public abstract class ChainedValue {
    public ChainedValue(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public long snapshotId;

    public ChainedValue next;

    /**
     * Creates a new record for the given id.
     */
    public ChainedValue createNext(long snapshotId) {
        // This always returns a BasicChainedValue, whatever this object's subclass is, and leaves
        // next unset.
        return new BasicChainedValue(snapshotId);
    }

    public abstract void link(ChainedValue value);
}
