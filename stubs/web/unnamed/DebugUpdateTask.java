/*
 * Stand-in for the ads SDK's update of the device's debug logging enablement
 * (play-services-ads is not served). The SDK asks its ads service whether this device is
 * registered for debug logging; there is no ads service here, so the answer is that it is not:
 * the enablement is left off (AdDebugLock.enabled false) and the run is logged.
 */
package unnamed;

import android.content.Context;

public final class DebugUpdateTask implements Runnable {
    public final Context context;

    public DebugUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (AdDebugLock.LOCK) {
            AdDebugLock.enabled = false;
        }
        DebugLog.logInfo("Ad debug logging stays off: no ads service to ask.");
    }
}
