/*
 * A runnable whose mode decides how it drives a TickTarget. Mode 0 hands a mode 1 copy to the
 * target's executor, so the tick runs wherever that executor runs it. Mode 1 and every other mode
 * call tick directly on the current thread.
 */
package unnamed;

public final class RepeatingRunnable implements Runnable {
    public final byte mode;
    public final TickTarget target;

    public RepeatingRunnable(TickTarget tickTarget, byte mode) {
        this.mode = mode;
        this.target = tickTarget;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        final TickTarget target = this.target;

        switch (mode) {
            case 0:

                RepeatingRunnable tickJob = new RepeatingRunnable(target, (byte)1);
                target.executor.execute(tickJob);
                return;

            case 1:

                target.tick();
                return;

            default:

                target.tick();
                return;
        }
    }
}
