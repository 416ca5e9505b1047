/*
 * Relays load events to the SourceRegistry's event handler after rewriting the period id for one
 * SourceHolder. Each callback resolves its id with resolveSessionPair. A null result drops the
 * event; otherwise a task carrying the pair and the event data is posted to listener.eventHandler
 * instead of being handled inline. The int passed to each callback is never forwarded, since the
 * pair carries sessionTable.index instead.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class TimelineEventForwarder implements gz9, DrmEventListener
{
    public final SourceRegistry listener;
    public final SourceHolder sessionTable;

    public TimelineEventForwarder(SourceRegistry listener, SourceHolder sessionTable) {
        this.listener = listener;
        this.sessionTable = sessionTable;
    }

    public final Pair resolveSessionPair(iy9 mediaPeriodId) {
        iy9 mediaPeriodId2 = null;
        SourceHolder sessionTable = this.sessionTable;
        // A null mediaPeriodId skips the search and yields (index, null), so events without an id
        // still pass through.
        if (mediaPeriodId != null) {
            int i = 0;
            while (true) {
                if (i >= sessionTable.periodIds.size()) {
                    mediaPeriodId2 = null;
                    break;
                }
                iy9 mediaPeriodId3 = (iy9) sessionTable.periodIds.get(i);
                // Matching uses field d alone, and the first entry in periodIds with an equal d
                // wins.
                if (mediaPeriodId3.d == mediaPeriodId.d) {
                    Object obj = mediaPeriodId.a;
                    // Only the read matters; the value is unused.
                    int i2 = SourceTimeline.initMarker;
                    // The resolved id is what mediaPeriodId.a returns for the pair of
                    // sessionTable.key and the incoming id's a field.
                    mediaPeriodId2 = mediaPeriodId.a(Pair.create(sessionTable.key, obj));
                    break;
                }
                i++;
            }
            // No match returns null, and each callback then drops its event.
            if (mediaPeriodId2 == null) {
                return null;
            }
        }
        return Pair.create(sessionTable.index, mediaPeriodId2);
    }

    @Override
    public final void b(int i, iy9 mediaPeriodId, LoadData loadData) {
        Pair resolveSessionPair = resolveSessionPair(mediaPeriodId);
        if (resolveSessionPair != null) {
            // The posted task differs per callback: b posts IndexedTask with code 8, d and f post
            // DispatchTask with codes 0 and 1, c adds the IOException and flag, and e adds its
            // extra int.
            IndexedTask indexedTask = new IndexedTask(this, resolveSessionPair, loadData, (byte) 8, false);
            ((PostingHandler) this.listener.eventHandler).post(indexedTask);
        }
    }

    @Override
    public final void c(int i, iy9 mediaPeriodId, IdGenerator idGenerator, LoadData loadData, IOException error, boolean z) {
        Pair resolveSessionPair = resolveSessionPair(mediaPeriodId);
        if (resolveSessionPair != null) {
            ErrorEventTask errorEventTask = new ErrorEventTask(this, resolveSessionPair, idGenerator, loadData, error, z);
            ((PostingHandler) this.listener.eventHandler).post(errorEventTask);
        }
    }

    @Override
    public final void d(int i, iy9 mediaPeriodId, IdGenerator idGenerator, LoadData loadData) {
        Pair resolveSessionPair = resolveSessionPair(mediaPeriodId);
        if (resolveSessionPair != null) {
            DispatchTask dispatchTask = new DispatchTask(this, resolveSessionPair, idGenerator, loadData, (byte) 0);
            ((PostingHandler) this.listener.eventHandler).post(dispatchTask);
        }
    }

    @Override
    public final void e(int i, iy9 mediaPeriodId, IdGenerator idGenerator, LoadData loadData, int i2) {
        Pair resolveSessionPair = resolveSessionPair(mediaPeriodId);
        if (resolveSessionPair != null) {
            CountedEventTask countedEventTask = new CountedEventTask(this, resolveSessionPair, idGenerator, loadData, i2);
            ((PostingHandler) this.listener.eventHandler).post(countedEventTask);
        }
    }

    @Override
    public final void f(int i, iy9 mediaPeriodId, IdGenerator idGenerator, LoadData loadData) {
        Pair resolveSessionPair = resolveSessionPair(mediaPeriodId);
        if (resolveSessionPair != null) {
            DispatchTask dispatchTask = new DispatchTask(this, resolveSessionPair, idGenerator, loadData, (byte) 1);
            ((PostingHandler) this.listener.eventHandler).post(dispatchTask);
        }
    }
}
