/*
 * Holds one value and notifies its ConstraintListener set through the TaskExecutor's main-thread
 * executor whenever setValue changes it.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ObservableValue {
    public final TaskExecutor config;
    public final Context context;
    public final LinkedHashSet listeners;
    public final Object lock;
    public Object cachedValue;

    public abstract Object computeValue();

    public abstract void onStart();

    public abstract void onStop();

    public ObservableValue(Context context, TaskExecutor taskExecutor) {
        this.config = taskExecutor;
        // Only the application context is kept; getClass() makes a null context fail here with
        // NullPointerException.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.context = applicationContext;
        this.lock      = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void setValue(Object obj) {
        synchronized (this.lock) {
            Object current = this.cachedValue;
            // An equal value is neither stored nor announced, but a null current value always
            // counts as a change, even when null is set again.
            if (current == null || !current.equals(obj)) {
                this.cachedValue = obj;
                // The later main-thread task iterates this copy taken under the lock, so listeners
                // added or removed afterwards don't affect this round.
                List list = new ArrayList(this.listeners);
                // The listeners hear the new value on the main thread.
                this.config.getMainThreadExecutor().execute(() -> {
                    for (Object listener : list) {
                        ((ConstraintListener) listener).onConstraintChanged(obj);
                    }
                });
            }
        }
    }
}
