package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a GMS/Firebase internal source of a background fetch task (MultiRoleHolder starts
 * it on its executor and completes the task from there).
 */
public interface TaskSource {
    Task startFetchTask();
}
