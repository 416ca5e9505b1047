/* Stand-in for Compose's GlobalSnapshotManager: applied changes gathered until the scheduler runs them (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ChangeCollector {
    public final java.util.concurrent.atomic.AtomicReference<Object> pendingChanges = new java.util.concurrent.atomic.AtomicReference<>();
    public final java.util.concurrent.atomic.AtomicBoolean scheduled = new java.util.concurrent.atomic.AtomicBoolean();
    public final kotlin.jvm.functions.Function1<Runnable, Object> scheduler;

    public ChangeCollector(kotlin.jvm.functions.Function1<Runnable, Object> scheduler) {
        this.scheduler = scheduler;
    }

    /** True for the first change after the last run, so one run is scheduled at a time. */
    public boolean shouldSchedule() {
        return scheduled.compareAndSet(false, true);
    }

    public Object takeChanges() {
        scheduled.set(false);
        return pendingChanges.getAndSet(null);
    }
}
