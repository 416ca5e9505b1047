package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable
{
    private final TaskCompletionSource taskCompletionSource;

    /**
     * Creates a {@code TaskRunnable}.
     */
    public TaskRunnable() {
        this.taskCompletionSource = null;
    }

    /**
     * Creates a {@code TaskRunnable}.
     *
     * @param taskCompletionSource an optional {@link TaskCompletionSource} to notify of failure.
     */
    public TaskRunnable(final TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Implement your work in this method.
     */
    public abstract void doWork();

    /**
     * Fails this work, notifying the optional {@link TaskCompletionSource} if present of
     * the failure.
     *
     * @param exception an {@link Exception} describing the failure.
     */
    public void fail(final Exception exception) {
        if (this.taskCompletionSource != null) {
            this.taskCompletionSource.trySetException(exception);
        }
    }

    /**
     * Returns the {@link TaskCompletionSource} notified of failure.
     */
    public final TaskCompletionSource getTaskCompletionSource() {
        return this.taskCompletionSource;
    }

    @Override
    public final void run() {
        try {
            this.doWork();
        } catch (Exception exception) {
            this.fail(exception);
        }
    }
}
