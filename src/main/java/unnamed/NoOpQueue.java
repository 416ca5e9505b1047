/*
 * Queue placeholder that always reports empty, polls null and grants fusion mode 2 for any
 * request, while offer throws. INSTANCE reports itself disposed and NEVER does not; dispose and
 * clear change nothing.
 */
package unnamed;

public enum NoOpQueue implements FusedQueue {
    INSTANCE,
    NEVER;

    @Override
    public void dispose() {

    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    @Override
    public int requestFusion(int mode) {
        return 2;
    }

    @Override
    public void clear() {

    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }
}
