package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the ads SDK's merged flow callbacks (the byte picks the role): as an ad loader it
 * dispatches a request (dispatch); as an operation's end listener (kind 12) it logs how the
 * operation ended.
 */
public final class FlowController implements TrampolineCallback.Callback {
    public final byte kind;
    public final Object owner;
    public final Object target;
    public final boolean flag;

    public FlowController(byte kind, Object owner, Object target, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.flag = flag;
    }

    /** Hands the request to the ad server: here no ad server exists, so the load fails at once. */
    public ListenableFuture dispatch(AdTaskHolder listener, RequestContext context, AdRequestHolder request) {
        return Futures.immediateFailedFuture(new IllegalStateException("No ad server is available"));
    }

    @Override
    public void onSuccess(Object value) {
        DebugLog.logMessage("Operation finished");
    }

    @Override
    public void onFailure(Throwable failure) {
        DebugLog.logException("Operation failed", failure);
    }
}
