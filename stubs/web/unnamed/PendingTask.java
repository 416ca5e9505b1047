package unnamed;

/** A task waiting to run on a handler; it runs its action once. */
public class PendingTask implements Runnable {
    private final Runnable action;
    private boolean done;

    public PendingTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (!done) {
            done = true;
            action.run();
        }
    }
}
