/* The holder an ObserverFactory builds a lifecycle-aware observer for. */
package unnamed;

public final class LifecycleHolder {
    public final Object owner;

    public LifecycleHolder(Object owner) {
        this.owner = owner;
    }
}
