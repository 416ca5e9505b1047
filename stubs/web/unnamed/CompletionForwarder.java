/* Stand-in for the listener that hands a Play services Task's outcome to its TaskFuture. */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompletionForwarder implements OnCompleteListener {
    public final TaskFuture future;
    public final byte kind;

    public CompletionForwarder(TaskFuture future, byte kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isCanceled()) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.complete(task.getResult());
        } else {
            Exception error = task.getException();
            future.fail(error != null ? error : new IllegalStateException("Task failed without an exception"));
        }
    }
}
