package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;

/**
 * Joins a decompiled screen's state values to its views while the screen is started: the screen registers
 * each value under a key and subscribes handlers ({@link EventEmitter#bindViewModel}); once started, every
 * handler is called with a value's key when the value is first seen and whenever it changes, so a handler
 * reads the values it needs and updates its views for that key.
 */
public final class ViewStateBinder {

    private final List<MapMarkerDisplay> states = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();
    private final List<Function1> handlers = new ArrayList<>();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /** Registers a state value under its key. */
    public void register(MapMarkerDisplay state, String key) {
        states.add(state);
        keys.add(key);
    }

    /** Adds a handler called with the key of each value that changes; tag names it (it may be null). */
    public void subscribe(String tag, Function1 handler) {
        handlers.add(handler);
    }

    /** Starts passing the values' changes on to the handlers; each gets every key once at first. */
    public void start() {
        for (int i = 0; i < states.size(); i++) {
            final String key = keys.get(i);
            subscriptions.add(states.get(i).stream.subscribe(value -> dispatch(key)));
        }
    }

    private void dispatch(String key) {
        for (Function1 handler : handlers) {
            handler.invoke(key);
        }
    }

    /** Stops passing changes on. */
    public void stop() {
        subscriptions.clear();
    }
}
