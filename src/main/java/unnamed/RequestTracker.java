package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the one request in flight, so a caller can see that one runs and not start a second. The
 * request's end clears pendingRequest while holding the tracker's monitor.
 */
public class RequestTracker {
    public Disposable pendingRequest;

    public synchronized boolean isPending() {
        return pendingRequest != null;
    }
}
