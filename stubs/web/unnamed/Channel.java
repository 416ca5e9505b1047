/* Stand-in for a kotlinx channel's non-suspending side (trySend/tryReceive) as the web's copies use it. */
package unnamed;

public final class Channel {
    private final java.util.ArrayDeque<Object> queue = new java.util.ArrayDeque<>();
    private Throwable closedCause;
    private boolean closed;

    /** Closes the channel with the cause; later takes drain what is queued. */
    public synchronized boolean offer(Throwable cause, boolean cancel) {
        if (closed) {
            return false;
        }
        closed = true;
        closedCause = cause;
        if (cancel) {
            queue.clear();
        }
        return true;
    }

    public synchronized void send(Object element) {
        if (closed) {
            throw new IllegalStateException("Channel was closed", closedCause);
        }
        queue.add(element);
    }

    /** The next element, or the closed marker when the channel is empty. */
    public synchronized Object take() {
        Object element = queue.poll();
        return element != null ? element : Channels.CLOSED;
    }
}
