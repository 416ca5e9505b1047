/*
 * Worker that runs scheduled tasks on the calling thread, taking them from a
 * PriorityBlockingQueue. Each entry records a due time and a sequence number from c. Counter b
 * counts schedule calls. The call that raises b from zero drains the queue until every counted
 * call is handled, and concurrent calls only enqueue. Once d is set, new tasks are refused and the
 * queue is cleared on the next drain.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ij4 extends rs3 {
    public volatile boolean d;
    public final AtomicInteger b = new AtomicInteger();
    public final AtomicInteger c = new AtomicInteger();
    public final PriorityBlockingQueue a = new PriorityBlockingQueue<>();

    @Override
    public final void a() {
        d = true;
    }

    @Override
    public final boolean b() {
        return d;
    }

    @Override
    public final lq0 c(Runnable runnable) {
        // Immediate tasks use the current time as their due time.
        return f(runnable, ss3.a(TimeUnit.MILLISECONDS));
    }

    @Override
    public final lq0 d(Runnable runnable, long delay, TimeUnit unit) {
        long now = ss3.a(TimeUnit.MILLISECONDS);
        // The delay is converted to milliseconds and added to now to get the absolute due time
        // stored with the entry.
        long time = unit.toMillis(delay) + now;
        return f(new gj4(runnable, this, time, (byte) 0), time);
    }

    public final lq0 f(Runnable runnable, long time) {
        lq0 noop = sw0.INSTANCE;
        // After disposal, nothing is queued and a no-op handle is returned.
        if (this.d) {
            return noop;
        }

        hj4 scheduledRunnable = new hj4(runnable, time, c.incrementAndGet());
        a.add(scheduledRunnable);
        // A nonzero count means another call is already draining. This task is left for that call,
        // and a handle that refers to it is returned.
        if (b.getAndIncrement() != 0) {
            return new gp3(new ij8((byte) 13, this, scheduledRunnable, false));
        }

        // only the first caller drains the queue; later callers just enqueue
        int missed = 1;
        while (true) {
            if (d) {
                a.clear();
                return noop;
            }

            hj4 next = (hj4) a.poll();
            if (next == null) {
                // Subtracting the calls already handled leaves a nonzero value only if new
                // schedule calls arrived, in which case draining continues.
                missed = b.addAndGet(-missed);
                if (missed == 0) {
                    return noop;
                }
                continue;
            }

            // Entries with d set are dropped without running.
            if (next.d) {
                continue;
            }

            next.a.run();
        }
    }
}
