/*
 * Bundles a dispatcher, an executor and a weak reference to the config holder, so holding a
 * watcher does not by itself keep the config reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ConfigWatcher {

    public final WeakReference configRef;

    public final Executor executor;

    public final Dispatcher dispatcher;

    public ConfigWatcher(Dispatcher dispatcher, ConfigHolder config, Executor executor) {
        this.dispatcher = dispatcher;
        this.configRef = new WeakReference(config);
        this.executor = executor;
    }

}
