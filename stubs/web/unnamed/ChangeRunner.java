/* Stand-in for the scheduled run of a ChangeCollector: takes the gathered changes (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ChangeRunner implements Runnable {
    public final ChangeCollector collector;
    public final byte kind;
    public Object lastChanges;

    public ChangeRunner(ChangeCollector collector, byte kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastChanges = collector.takeChanges();
    }
}
