package unnamed;

/**
 * An observer's registration with an {@link ObservableOwner} (DispatchLambda kind 24): made, it
 * adds the observer; {@link #dispose()} removes it again. The kind names the caller's role.
 */
public final class ObserverDispatch {
    public final ObservableOwner owner;
    public final StateObserver observer;
    public final byte kind;

    public ObserverDispatch(ObservableOwner owner, StateObserver observer, byte kind) {
        this.owner = owner;
        this.observer = observer;
        this.kind = kind;
        owner.observers.add(observer);
    }

    public void dispose() {
        owner.observers.remove(observer);
    }
}
