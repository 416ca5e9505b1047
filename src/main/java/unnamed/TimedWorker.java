/*
 * Worker that passes tasks to a ThreadWorker and tracks them in two containers, one for immediate
 * and one for delayed tasks, both held by allTasks. Disposing once disposes allTasks, and every
 * later schedule call returns NoOpQueue.INSTANCE without running the task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedWorker extends Scheduler2 {
    public final ThreadWorker threadWorker;
    public final Subscriptions immediateTasks;
    public final Subscriptions delayedTasks;
    public final Subscriptions allTasks;
    public volatile boolean disposed;

    public TimedWorker(ThreadWorker threadWorker) {
        this.threadWorker = threadWorker;
        this.immediateTasks = new Subscriptions((byte) 1);
        this.delayedTasks = new Subscriptions((byte) 0);
        this.allTasks = new Subscriptions((byte) 1);
        // Placing both containers in allTasks lets one dispose reach every tracked task.
        this.allTasks.add(this.immediateTasks);
        this.allTasks.add(this.delayedTasks);
    }

    @Override
    public final void dispose() {
        // The volatile flag makes dispose calls after the first do nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.allTasks.dispose();
        }
    }

    @Override
    public final TaskHandle schedule(Runnable runnable) {
        if (this.disposed) {
            return NoOpQueue.INSTANCE;
        }
        // Immediate tasks go through the same path with a zero-millisecond delay.
        return this.threadWorker.scheduleActual(runnable, 0L, TimeUnit.MILLISECONDS, this.immediateTasks);
    }

    @Override
    public final TaskHandle schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (this.disposed) {
            return NoOpQueue.INSTANCE;
        }
        // Delayed tasks keep the caller's delay and unit and are tracked separately from immediate
        // ones.
        return this.threadWorker.scheduleActual(runnable, j, timeUnit, this.delayedTasks);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
