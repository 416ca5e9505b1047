/*
 * Stand-in for firebase-messaging's fallback after a service start (a lambda there): on Android O
 * and later, a start refused as not allowed in the background (result 402) is delivered by binding
 * to the service instead, which answers 403; any other result passes through.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ContinuationWithIntent implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean requeue;

    public ContinuationWithIntent(Context context, Intent intent, boolean requeue) {
        this.context = context;
        this.intent = intent;
        this.requeue = requeue;
    }

    @Override
    public Object then(Task task) {
        Integer result = (Integer) task.getResult();
        if (!PlatformVersion.isAtLeastO() || result == null || result != 402) {
            return task;
        }
        return ConfigurableHolder.bindService(context, intent, requeue)
                .continueWith(new TaskContinuation((byte) 1), done -> 403);
    }
}
