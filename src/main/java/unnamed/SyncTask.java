package unnamed;

import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.api.sync.SyncPushResult;
import com.galtevia.data.ApiResult;
import com.galtevia.data.HttpResponse;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handles a sync answer of the server. Kind 0: the server's data (GET); a changed checksum hands it
 * to the local store. Kind 1: the answer to pushing the local data (PUT); a server that holds newer
 * data is asked for it instead. A failed request ends the sync as failed.
 */
public final class SyncTask implements Consumer<ApiResult> {
    private final SyncManager manager;
    private final int retries;
    private final byte kind;

    public SyncTask(SyncManager manager, int retries, byte kind) {
        this.manager = manager;
        this.retries = retries;
        this.kind = kind;
    }

    @Override
    public void accept(ApiResult result) {
        if (result.getException() != null || result.getData() == null) {
            manager.setSyncState(SyncState.SYNC_FAILED);
            return;
        }
        if (kind == 0) {
            SyncResult remote;
            try {
                remote = manager.syncRequest.parseResponse(((HttpResponse) result.getData()).getBody());
            } catch (GalteviaJSONParsingException e) {
                manager.setSyncState(SyncState.SYNC_FAILED);
                return;
            }
            if (manager.updateChecksum(remote.checksum)) {
                manager.syncSource.applySyncResult(remote);
                manager.setSyncState(SyncState.SYNCED_UPDATED);
            } else {
                manager.setSyncState(SyncState.SYNCED);
            }
            return;
        }
        SyncPushResult push = (SyncPushResult) result.getData();
        if (push.getNeedsRefresh()) {
            manager.requestSync(retries - 1);
            if (retries - 1 == 0) {
                manager.setSyncState(SyncState.SYNC_FAILED);
            }
            return;
        }
        manager.updateChecksum(push.getChecksum());
        manager.setSyncState(SyncState.SYNCED_PUSH);
    }
}
