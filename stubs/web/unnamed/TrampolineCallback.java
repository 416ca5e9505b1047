package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Stand-in for the ads SDK's future callback trampoline: when the future ends, passes its value
 * or its failure to the callback.
 */
public final class TrampolineCallback implements Runnable {
    /** What a trampoline calls back. */
    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable failure);
    }

    public final ListenableFuture future;
    public final Callback callback;
    public final byte kind;

    public TrampolineCallback(ListenableFuture future, Callback callback, byte kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
