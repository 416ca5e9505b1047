package unnamed;

import java.util.concurrent.Executor;

/**
 * What RepeatingRunnable drives: mode 0 posts a tick to this target's executor, other modes tick
 * in place.
 */
public abstract class TickTarget {
    public final Executor executor;

    public TickTarget(Executor executor) {
        this.executor = executor;
    }

    public abstract void tick();
}
