/*
 * Forwards a lifecycle event to one observer. During the callback, minState is the lower of its
 * old value and the event's target stage; afterwards it is that target stage.
 */
package unnamed;

public final class EventDispatcher2 {
    public LifecycleStage minState;
    public LifecycleObserverAdapter observer;

    public final void dispatch(LifecycleSource owner, LifecycleChange event) {
        LifecycleStage prevState = event.targetStage();
        LifecycleStage state1 = this.minState;
        if (prevState.compareTo(state1) < 0) {
            state1 = prevState;
        }
        this.minState = state1;
        ((LifecycleObserverAdapter) this.observer).onChange(owner, event);
        this.minState = prevState;
    }
}
