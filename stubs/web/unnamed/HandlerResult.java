package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for the ads SDK's named operation future: follows its task and carries the operation's
 * dependency and key for the listeners that report its end.
 */
public final class HandlerResult extends AbstractFuture<Object> {
    public final Object dependency;
    public final String key;

    public HandlerResult(ListenableFuture task, Object dependency, String key) {
        this.dependency = dependency;
        this.key = key;
        if (task != null) {
            setFuture(task);
        }
    }

    /** Completes the operation with value (when it is not done yet). */
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean fail(Throwable failure) {
        return setException(failure);
    }
}
