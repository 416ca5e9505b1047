/*
 * Binds a data observer to a lifecycle owner. It counts as active only while the owner's state is
 * STARTED or later. On every lifecycle event it either removes itself from the store, once the
 * owner is DESTROYED, or reports its active state. Detaching unregisters it from the owner's
 * lifecycle, and ownership is checked by identity.
 */
package unnamed;

public final class OwnerBoundObserver extends ObserverWrapperBase implements LifecycleEventListener {
    public final LiveDataStore store;
    public final LifecycleHolder owner;

    public OwnerBoundObserver(LiveDataStore liveDataStore, LifecycleHolder lifecycleHolder, DataObserver dataObserver) {
        super(liveDataStore, dataObserver);
        this.store = liveDataStore;
        this.owner = lifecycleHolder;
    }

    @Override // unnamed.ObserverWrapperBase
    public final void detachObserver() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override // unnamed.ObserverWrapperBase
    public final boolean isOwnedBy(LifecycleHolder lifecycleHolder) {
        return this.owner == lifecycleHolder;
    }

    @Override // unnamed.ObserverWrapperBase
    public final boolean isActive() {
        // Compares by enum order, so STARTED and any state declared after it count as active.
        return ((LifecycleStateHolder) this.owner.getLifecycle()).state.compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override // unnamed.LifecycleEventListener
    public final void onStateChanged(LifecycleHolder lifecycleHolder, LifecycleEvent lifecycleEvent) {
        LifecycleHolder currentOwner = this.owner;
        LifecycleState currentState = ((LifecycleStateHolder) currentOwner.getLifecycle()).state;
        // On DESTROYED the observer is removed from the store and no active-state change is
        // dispatched.
        if (currentState == LifecycleState.DESTROYED) {
            this.store.removeObserver(observer);
            return;
        }
        // Dispatch again while the state keeps changing during the callback.
        LifecycleState previousState = null;
        // previousState starts as null, so there is always at least one dispatch. The loop ends
        // once the state read after a dispatch equals the state before it.
        while (previousState != currentState) {
            activeStateChanged(isActive());
            previousState = currentState;
            currentState = ((LifecycleStateHolder) currentOwner.getLifecycle()).state;
        }
    }
}
