/*
 * Kind 0 fails the task with an IOException only if the task is not already complete. Any other
 * kind completes it with a LoggerResult that holds a DisabledLogger.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

/** Fails the task on an rpc timeout, or completes it with a logger while clearcut logging is off. */
public final class RpcTimeoutTask implements Runnable {
  public final byte kind;
  public final TaskCompletionSource taskCompletionSource;

  public RpcTimeoutTask(TaskCompletionSource taskCompletionSource, byte kind) {
    this.kind = kind;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void run() {
    byte kind = this.kind;
    TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
    switch (kind) {
      case 0:
        // trySetException returns false when the task is already done, so the warning is logged
        // only when this call actually failed it.
        if (taskCompletionSource.trySetException(new IOException("TIMEOUT"))) {
          Log.w("Rpc", "No response");
        }
        break;
      default:
        DisabledLogger disabledLogger = new DisabledLogger();
        Log.d("GASS", "Clearcut logging disabled");
        // setResult throws if the task has already completed, unlike the try variant used for kind
        // 0.
        taskCompletionSource.setResult(new LoggerResult(disabledLogger));
        break;
    }
  }
}
