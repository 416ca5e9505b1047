/*
 * Stand-in for the ads SDK's receiver of the screen's state (play-services-ads is not served; the
 * kind byte is its R8 class-merge tag): screen off turns the monitored state off, screen on and an
 * unlocked device turn it on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenReceiver extends BroadcastReceiver {
    public final ScreenStateMonitor monitor;
    public final byte kind;

    public ScreenReceiver(ScreenStateMonitor monitor, byte kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            monitor.setScreenOn(false);
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            monitor.setScreenOn(true);
        }
    }
}
