/* Stand-in for a polling task: refreshes its request and schedules the next poll until scheduling fails. */
package unnamed;

public abstract class PollingTask {
    public boolean finished;
    public final Object clock;
    public final Object request;

    protected PollingTask(Object clock, Object request) {
        this.clock = clock;
        this.request = request;
    }

    public abstract void refresh();

    /** Schedules the next poll after the delay; false when it could not be scheduled. */
    public abstract boolean schedule(Object request, long delayMillis);
}
