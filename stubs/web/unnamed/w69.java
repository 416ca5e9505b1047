package unnamed;

import android.content.Context;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the SDK's context holder that k(Context)
 * initializes with the application context.
 */
public class w69 {
    public Context context;

    public void k(Context context) {
        this.context = context;
    }
}
