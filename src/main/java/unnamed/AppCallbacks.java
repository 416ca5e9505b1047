/*
 * Forwards app-wide system callbacks and window focus changes into one AppHost. Configuration
 * changes go to its handler, memory warnings empty both its in-memory cache and its store cache,
 * and focus changes update its observable focus state.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class AppCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final AppHost app;

    public AppCallbacks(AppHost app) {
        this.app = app;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        app.onConfigChanged(configuration);
    }

    @Override
    public final void onLowMemory() {
        AppHost app = this.app;
        app.memoryCache.entries.clear();
        LockedStore store = app.store;
        // The clear runs under the store's own monitor, so it cannot interleave with other code
        // that locks the same store.
        synchronized (store) {
            store.cache.clear();
        }
    }

    /**
     * Does exactly what onLowMemory does for every trim level; the level i is not inspected, so
     * even a mild trim drops both caches.
     */
    @Override
    public final void onTrimMemory(int i) {
        AppHost app = this.app;
        app.memoryCache.entries.clear();
        LockedStore store = app.store;
        synchronized (store) {
            store.cache.clear();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        app.state.windowFocused.setValue(hasFocus);
    }
}
