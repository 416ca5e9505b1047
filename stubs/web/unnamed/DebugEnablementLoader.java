/*
 * Stand-in for the ads SDK's loader of the device's debug logging enablement (play-services-ads
 * is not served): it builds the task that asks the ads service whether debug logging is on for
 * this device.
 */
package unnamed;

import android.content.Context;

public final class DebugEnablementLoader {
    public final Context context;

    public DebugEnablementLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DebugUpdateTask buildTask() {
        return new DebugUpdateTask(context);
    }
}
