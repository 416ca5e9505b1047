/*
 * Bundles a fragment activity with the helpers its subclasses share, all fixed at construction and
 * never reassigned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityHolder extends FragmentContainerBase {

    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final HostFragmentManager state;

    public ActivityHolder(FragmentActivity activity) {
        super();
        // The no-argument Handler binds to the Looper of the constructing thread, so construction
        // must run on a looper thread such as the main thread.
        Handler h = new Handler();
        this.activity = activity;
        // The activity is stored twice, once as Activity and once as Context, so both fields
        // always refer to the same object.
        this.context = activity;
        this.handler = h;
        this.state = new HostFragmentManager();
    }
}
