package unnamed;

public final class Waiter {

    public volatile Thread thread;
    public volatile Waiter next;

    // Sentinel instance that does not capture the current thread
    public static final Waiter NONE = new Waiter(0);

    public Waiter() {
        WaiterHelper.INSTANCE.setThread(this, Thread.currentThread());
    }

    public Waiter(final int ignored) {
    }
}
