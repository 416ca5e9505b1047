/*
 * Base for runnable tasks that carry a mutable start time and a repeating flag.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public long startTime;
    public boolean repeating;

    public TimedTask(boolean repeating, long startTime) {
        this.startTime = startTime;
        this.repeating = repeating;
    }
}
