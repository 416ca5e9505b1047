/*
 * Submits three kinds of background work to one executor, each as a task object that holds this
 * scheduler and a byte selector. Every submission is recorded in eventLogger with its own numeric
 * code and the returned future, and that same future goes back to the caller. successResult skips
 * the executor and returns an already completed TRUE.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TaskScheduler implements TaskRunner {
    public final DataStoreClient dataStore;
    public final ExecutorService executor;
    public final EventLogger eventLogger;

    public TaskScheduler(final DataStoreClient dataStore, final ExecutorService executor, final EventLogger eventLogger) {
        this.dataStore = dataStore;
        this.executor = executor;
        this.eventLogger = eventLogger;
    }

    @Override
    public final Task2 scheduleWithKeys(final RequestContext request,
            final byte[] array, final byte[] array2) {
        final MultiArgTask task = new MultiArgTask(this, request, array, array2, (byte) 7);
        final ListenableTask submitted = TaskUtils.submit(this.executor, task);
        // Recording happens after submission, so the task may already be running when record is
        // called.
        this.eventLogger.record(15321, submitted);
        return submitted;
    }

    @Override
    public final Task2 scheduleWithData(final RequestContext request, final byte[] array) {
        final TripleArgTask task = new TripleArgTask(this, request, array, (byte) 10);
        final ListenableTask submitted = TaskUtils.submit(this.executor, task);
        this.eventLogger.record(15305, submitted);
        return submitted;
    }

    @Override
    public final CompletedFuture successResult() {
        return TaskUtils.completed(Boolean.TRUE);
    }

    @Override
    public final ListenableTask scheduleCleanup() {
        final SchedulerTask task = new SchedulerTask(this, (byte) 1);
        final ListenableTask submitted = TaskUtils.submit(this.executor, task);
        this.eventLogger.record(15302, submitted);
        return submitted;
    }
}
