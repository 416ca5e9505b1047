/* Stand-in for the ads SDK's future view of a Play services Task: completed by its CompletionForwarder. */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.android.gms.tasks.Task;

public final class TaskFuture extends AbstractResolvableFuture<Object> {
    public Task task;

    public boolean complete(Object value) {
        return set(value);
    }

    public boolean fail(Throwable error) {
        return setException(error);
    }
}
