package unnamed;

import androidx.lifecycle.Lifecycle;

/** An observer that is told when its holder reaches a lifecycle state; dispatch() tells it the current one. */
public class ObserverHolder {
    public interface StateObserver {
        void onState(Lifecycle.State state);
    }

    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public final StateObserver observer;

    public ObserverHolder(StateObserver observer) {
        this.observer = observer;
    }

    public void dispatch() {
        observer.onState(state);
    }
}
