package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Undoes the binding of an observer holder to a lifecycle owner: removes the lifecycle observer. */
public class LifecycleBinding implements kotlin.jvm.functions.Function0<Object> {
    public final LifecycleOwner owner;
    public final ResumeObserver observer;
    public final ObserverHolder holder;
    public final byte kind;

    public LifecycleBinding(LifecycleOwner owner, ResumeObserver observer, ObserverHolder holder, byte kind) {
        this.owner = owner;
        this.observer = observer;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (owner != null) {
            owner.getLifecycle().removeObserver(observer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
