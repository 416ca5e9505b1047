package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's listener set of a load: the listeners and the executor each is called on. */
public final class AdRequestCollector {
    public final List<Object[]> listeners = new ArrayList<>();

    public void register(Object listener, Executor executor) {
        listeners.add(new Object[] {listener, executor});
    }
}
