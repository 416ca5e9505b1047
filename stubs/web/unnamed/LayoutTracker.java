package unnamed;

/**
 * Stand-in for androidx.window's extension window backend (window 1.1; the build has 1.0): the
 * registry of its layout listeners.
 */
public class LayoutTracker {
    public ListenerRegistry registry = new ListenerRegistry();
}
