package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's listener set (play-services-ads is not served): listeners, each with
 * the executor it is called on. forEachListener runs an action for every listener on its executor.
 * The set passed in holds entries of listener and executor (Map.Entry, or a bare listener, which
 * then runs on the calling thread).
 */
public class BaseSubscriber {
    /** What forEachListener does with each listener. */
    public interface ListenerAction {
        void call(Object listener);
    }

    private final Map<Object, Executor> listeners = new ConcurrentHashMap<>();

    public BaseSubscriber() {
    }

    public BaseSubscriber(Set set) {
        for (Object entry : set) {
            if (entry instanceof Map.Entry) {
                Map.Entry pair = (Map.Entry) entry;
                addListener(pair.getKey(), (Executor) pair.getValue());
            } else {
                addListener(entry, Executors2.DIRECT);
            }
        }
    }

    public final void addListener(Object listener, Executor executor) {
        listeners.put(listener, executor);
    }

    public final void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public final synchronized void forEachListener(ListenerAction action) {
        for (Map.Entry<Object, Executor> entry : listeners.entrySet()) {
            Object listener = entry.getKey();
            entry.getValue().execute(() -> action.call(listener));
        }
    }

    /** Passes an ad event to each listener (each an ImpressionReporter.EventListener). */
    public final void emit(ScreenState event) {
        forEachListener(listener -> ((ImpressionReporter.EventListener) listener).onEvent(event));
    }
}
