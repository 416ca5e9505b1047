/*
 * Runs submitted tasks through a delegate executor one at a time, in the order they were
 * submitted. Each task is queued in a TrampolineCallback holding this executor, and execute starts
 * the queue only when no task is active. active and tasks are shared state, and the lock guards
 * them inside execute.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public static final String TAG;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public Runnable active;
    public final Object lock;

    /**
     * Takes the next queued task as the active one and hands it to the delegate. An empty queue
     * leaves active null, so the next execute call starts the queue again.
     */
    public final void scheduleNext() {
        Runnable next = (Runnable)this.tasks.poll();
        this.active = next;
        if (next != null) {
            Executor executor = this.delegate;

            try {

                executor.execute(next);
            } catch (Throwable throwable) {
                Settings.get().error(TAG, "Delegate executor failed to execute", throwable);
                this.active = null;
                throw throwable;
            }
        }

    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new TrampolineCallback(this, runnable, (byte)10));
            // When a task is already active, the new one only waits in the queue.
            if (this.active == null) {
                this.scheduleNext();
            }

        }
    }

    public SerialExecutor(Executor delegate) {

        super();
        this.delegate = delegate;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    static {
        String tag = Settings.createTag("SerialExecutorImpl");
        TAG = tag;
    }

}
