/*
 * Enumerates seven sync states, from idle through syncing to failure.
 */
package unnamed;

public enum SyncState {
    SYNC_IDLE,
    NO_SYNC_DUE_TO_NO_USER,
    SYNCING,
    SYNCED,
    SYNCED_PUSH,
    SYNCED_UPDATED,
    SYNC_FAILED;

    private SyncState() {
    }
}
