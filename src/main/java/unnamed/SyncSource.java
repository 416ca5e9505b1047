package unnamed;

/**
 * The local store a {@link SyncManager} keeps in step with the server: it hands out its data with
 * the time of its last change, and takes over the server's data.
 */
public interface SyncSource {
    SyncResult getSyncResult();

    void applySyncResult(SyncResult result);
}
