/*
 * Runs one of two actions on a Scheduler, chosen by a byte: 0 submits StateSignal(3), and any
 * other byte fires a Trigger reached through the scheduler's host.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final byte opcode;
    public final Scheduler owner;

    public DispatchRunnable3(Scheduler scheduler, byte opcode) {
        this.opcode = opcode;
        this.owner = scheduler;
    }

    @Override
    public final void run() {
        byte op = this.opcode;
        Scheduler s = this.owner;
        switch (op) {
            case 0:
                s.submit(new StateSignal(3));
                return;
            default:
                // The casts require the host to be a SearchFilterSheet whose fourth value is a
                // ResponseWrapper around a Trigger.
                final Trigger trigger = (Trigger) ((ResponseWrapper) ((SearchFilterSheet) s.host).fourth).target;
                trigger.fire();
                return;
        }
    }
}
