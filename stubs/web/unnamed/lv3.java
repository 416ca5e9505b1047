package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for the shaded task relay (kind 21): a failed registration fails the waiting task. */
public final class lv3 implements OnCompleteListener {
    public final TaskCompletionSource source;
    public final byte kind;

    public lv3(TaskCompletionSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful() && task.getException() != null) {
            source.trySetException(task.getException());
        }
    }
}
