/*
 * Fused-location callback that completes a TaskCompletionSource from the status in a result.
 * Cancellation is ignored.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback extends FusedLocationProviderCallbackStub
{
    public final TaskCompletionSource taskSource;

    public TaskResultCallback(TaskCompletionSource source)
    {
        super();
        taskSource = source;
    }

    @Override
    public final void onCancelled()
    {
    }

    @Override
    public final void onResult(TaskResult result)
    {
        // The result's status, the flag true and the task source go to BitmapUtils.complete.
        BitmapUtils.complete(result.status, true, taskSource);
    }
}
