/* Stand-in for the remote-config SDK's rollouts-state holder: the task with the last known rollouts state. */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolder {
    private static TaskHolder shared;

    public Task cachedTask;

    /** The one holder of the process, created on first use (the Context is not kept). */
    public static synchronized TaskHolder getInstance(android.content.Context context) {
        if (shared == null) {
            shared = new TaskHolder();
        }
        return shared;
    }
}
