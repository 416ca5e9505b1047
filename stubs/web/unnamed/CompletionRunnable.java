package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the app update SDK's request runnables (R8 merged them; {@code kind} picks one):
 * 1 asks the service to complete the downloaded update for the package and settles the task with
 * the outcome; 2 runs the request it wraps on the service connection's handler.
 */
public final class CompletionRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final Object payload;
    public final byte kind;

    public CompletionRunnable(Object owner, TaskCompletionSource source, TaskCompletionSource result, Object payload, byte kind) {
        this.owner = owner;
        this.source = source;
        this.result = result;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                AppUpdateService service = (AppUpdateService) owner;
                service.manager.completeUpdate().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        result.trySetResult(task.getResult());
                    } else {
                        result.trySetException(task.getException());
                    }
                });
                return;
            }
            case 2:
                ((Runnable) payload).run();
                return;
            default:
                throw new IllegalStateException("CompletionRunnable: no role of kind " + kind);
        }
    }
}
