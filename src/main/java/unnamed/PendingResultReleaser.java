package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult pendingResult;

    public PendingResultReleaser(BasePendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    // Hands the pending result's state to its cleanup when this object is collected.
    @Override
    public final void finalize() throws Throwable {
        // The cleanup runs before super.finalize. If it throws, the runtime ignores the exception
        // and super.finalize is skipped. The timing depends on garbage collection.
        BasePendingResult.g(this.pendingResult.e);
        super.finalize();
    }
}
