package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Follows a lifecycle for an observer holder: each event sets the holder's state and dispatches it. */
public class ResumeObserver implements LifecycleEventObserver {
    public final ObserverHolder holder;
    public final byte kind;

    public ResumeObserver(ObserverHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        holder.state = event.getTargetState();
        holder.dispatch();
    }
}
