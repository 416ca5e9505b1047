package unnamed;

/**
 * Stand-in for androidx.window's layout-callback list of its extension backend (window 1.1; the
 * build has 1.0): the registered per-activity listeners.
 */
public class ListenerRegistry {
    public final java.util.List<ActivityListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
}
