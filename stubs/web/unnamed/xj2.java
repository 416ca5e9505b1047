package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Stand-in for androidx.core's MenuHostHelper.LifecycleContainer (package-private in the
 * library): a menu provider's lifecycle (a) and the observer registered on it (b).
 */
public final class xj2 {
    public final Lifecycle a;
    public LifecycleEventObserver b;

    public xj2(Lifecycle lifecycle, LifecycleEventObserver observer) {
        a = lifecycle;
        b = observer;
        lifecycle.addObserver(observer);
    }
}
