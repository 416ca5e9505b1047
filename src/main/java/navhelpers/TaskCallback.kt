package navhelpers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/** Logs how the remote-config fetch ([kind] 29) ended: whether new values were activated. */
class TaskCallback(private val kind: Int) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) Timber.d("task %d done: %s", kind, task.result)
        else Timber.w(task.exception, "task %d failed", kind)
    }
}
