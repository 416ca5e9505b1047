/*
 * Implements ma8 with fixed results for a, b and zza. zzb and zzf each run ze6 work on the
 * executor via tw.s0 and pass the resulting task to the ob8 logger under a code of their own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TaskProvider implements ma8 {

    public final ExecutorService executor;
    public final ob8 logger;

    public TaskProvider(ExecutorService executor, ob8 logger) {
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public final Task2 a(u68 id, byte[] data, byte[] extra) {
        return lj8.b;
    }

    @Override
    public final Task2 b(u68 id, byte[] data) {
        return lj8.b;
    }

    @Override
    public final lj8 zza() {
        return tw.g0(Boolean.TRUE);
    }

    @Override
    public final zj8 zzb() {
        final zj8 task = tw.s0(this.executor, ze6.I);
        this.logger.e(20311, task);
        return task;
    }

    @Override
    public final Task2 zze() {
        // Goes through zzf, so this call also logs under 20312.
        return zzf();
    }

    @Override
    public final zj8 zzf() {
        final zj8 task = tw.s0(this.executor, ze6.i);
        this.logger.e(20312, task);
        return task;
    }
}
