/* Stand-in for the remote-config SDK's rollouts-state holder: the task with the last known rollouts state. */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolder {
    public Task cachedTask;
}
