/*
 * Runnable that has the analytics service prepare the target, then dispatch it with the stored
 * time and restarting flag.
 */
package unnamed;

public final class DeferredCallTask implements Runnable {
    public final AnalyticsService service;
    public final byte mode;
    public final Target target;
    public final boolean restarting;
    public final long time;

    public DeferredCallTask(AnalyticsService analyticsService, Target target, long j, boolean z, byte b) {
        this.mode = b;
        this.service = analyticsService;
        this.target = target;
        this.time = j;
        this.restarting = z;
    }

    @Override
    public final void run() {
        byte b;
        b = this.mode;
        long j = this.time;
        boolean z = this.restarting;
        Target target = this.target;
        AnalyticsService analyticsService = this.service;
        // Both mode values run the same two calls in the same order, so mode does not change what
        // run does.
        switch (b) {
            case 0:
                analyticsService.prepare(target);
                analyticsService.dispatch(target, j, z);
                return;
            default:
                analyticsService.prepare(target);
                analyticsService.dispatch(target, j, z);
                return;
        }
    }
}
