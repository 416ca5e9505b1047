/*
 * Provides two ResolvableTask behaviours, picked by the constructor and stored in type. Type 0
 * holds a ClockSource and SignalData and resolves at once to a TimestampedSignal stamped with the
 * current time. Type 1 wraps another task, bounds its future with a timeout run on a
 * ScheduledExecutorService, and turns failures into a null result.
 */
package unnamed;

import com.google.android.gms.ads.internal.AdFlags;
import com.google.android.gms.ads.internal.AdFlags.Flag;
import com.google.android.gms.ads.internal.FlagConfig;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutTask implements ResolvableTask {
    public final byte type;
    /**
     * source and executor change meaning by type: clock and signal data for type 0, wrapped task
     * and scheduler for type 1.
     */
    public final Object source;
    public final Object executor;
    public final long timeoutMillis;

    public TimeoutTask(ResolvableTask task, long timeout, ScheduledExecutorService scheduledExecutorService) {
        this.type = (byte) 1;
        this.source = task;
        this.timeoutMillis = timeout;
        this.executor = scheduledExecutorService;
    }

    @Override
    public final int getTypeCode() {
        switch (this.type) {
            case 0:
                // Type 0 always reports code 4, and type 1 reports the wrapped task's code.
                return 4;
            default:
                return ((ResolvableTask) this.source).getTypeCode();
        }
    }

    @Override
    public final ListenableFuture resolve() {
        switch (this.type) {
            case 0:
                ClockSource clock = (ClockSource) this.source;
                SignalData data = (SignalData) this.executor;
                clock.getClass();
                return Futures.immediateFuture(new TimestampedSignal(data, System.currentTimeMillis(), this.timeoutMillis));
            default:
                ListenableFuture future = ((ResolvableTask) this.source).resolve();
                Flag timeUnitKey = AdFlags.timeoutInMicroseconds;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                FlagConfig configHolder = FlagConfig.instance;
                // The flag changes how timeoutMillis is read, so 500 means half a millisecond
                // rather than half a second.
                if (((Boolean) configHolder.values.get(timeUnitKey)).booleanValue()) {
                    timeUnit = TimeUnit.MICROSECONDS;
                }
                long timeout = this.timeoutMillis;
                // A timeout of zero or less skips the limit and waits for the wrapped future.
                if (timeout > 0) {
                    future = Futures.withTimeout(future, timeout, timeUnit, (ScheduledExecutorService) this.executor);
                }
                // Timeouts and other failures become a null value instead of a failed future.
                return Futures.catching(future, Throwable.class, error -> null, MoreExecutors.directExecutor());
        }
    }

    public TimeoutTask(ClockSource clock, SignalData data, long timeout) {
        this.type = (byte) 0;
        this.source = clock;
        this.executor = data;
        this.timeoutMillis = timeout;
    }
}
