package unnamed;

/**
 * Stand-in for androidx.window's WindowLayoutChangeCallbackWrapper (window 1.1; the build has 1.0):
 * the activity a layout listener watches, the value last given to it, and the listener.
 */
public class ActivityListener {
    public android.app.Activity activity;
    public Object lastValue;
    public androidx.core.util.Consumer consumer;
}
