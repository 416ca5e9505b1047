package unnamed;

/**
 * One side of a sync: when the data last changed (ms), the server's checksum of it (null when not
 * known), and the data itself.
 */
public final class SyncResult {
    public final long timestamp;
    public final String checksum;
    public final Object payload;

    public SyncResult(long timestamp, String checksum, Object payload) {
        this.timestamp = timestamp;
        this.checksum = checksum;
        this.payload = payload;
    }
}
