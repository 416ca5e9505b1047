package unnamed;

/** Stands in for an SDK internal: tells one listener entry of a progress update on its handler's thread. */
public class ProgressRunnable implements Runnable {
    private final ListenerEntry entry;
    private final int type;
    private final long value;
    private final long total;

    public ProgressRunnable(ListenerEntry entry, int type, long value, long total) {
        this.entry = entry;
        this.type = type;
        this.value = value;
        this.total = total;
    }

    @Override
    public void run() {
        if (!entry.released) {
            entry.listener.onProgress(type, value, total);
        }
    }
}
