/* Stand-in for kotlinx's UndispatchedCoroutine completion state: whether the thread context was changed meanwhile. */
package unnamed;

public final class ContextState {
    private boolean dirty;

    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }
}
