/*
 * A binder callback that receives upload batches from a service and hands them to whoever waits on
 * batchesRef. Transaction code 2 reads an hi9 from the parcel and calls e2. e2 logs the batch
 * count, stores the batches and wakes all waiters while holding the reference's monitor.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends ah6 implements pc8 {
    public final AtomicReference batchesRef;
    public final xg9 owner;

    public UploadBatchesCallbackStub(xg9 owner, AtomicReference batchesRef) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.batchesRef = batchesRef;
        this.owner = owner;
    }

    @Override
    public final void e2(hi9 batches) {
        AtomicReference atomicReference = batchesRef;
        synchronized (atomicReference) {
            sj8 logger = ((k19) owner.a).f;
            k19.i(logger);
            logger.M.b(batches.a.size(), "[sgtm] Got upload batches from service. count");
            // notifyAll needs this monitor held. Storing the batches first means that any thread
            // it wakes sees them.
            atomicReference.set(batches);
            atomicReference.notifyAll();
        }
    }

    @Override
    public final boolean n(int code, Parcel data, Parcel reply) {
        // Any other transaction code is reported as unhandled by returning false.
        if (code != 2) {
            return false;
        }
        hi9 batches = (hi9) uh6.a(data, hi9.CREATOR);
        uh6.d(data);
        e2(batches);
        return true;
    }
}
