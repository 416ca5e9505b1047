/*
 * Runnable whose behaviour depends on type. Types 0 and 1 dispatch a window visibility or focus
 * change event with flag as text. Any other type refreshes the host and reschedules itself every
 * 250 ms on the main handler until activate sets flag.
 */
package unnamed;

import android.os.Handler;

public final class WindowEventRunnable implements Runnable {
    public final byte type;
    public boolean flag;
    public final WindowEventHost host;

    /**
     * Starts in polling mode (type 2) with flag cleared.
     */
    public WindowEventRunnable(WindowEventHost host) {
        this.flag = false;
        this.host = host;
        this.type = 2;
    }

    @Override
    public final void run() {
        byte type = this.type;

        switch (type) {
            case 0 -> this.host.dispatchEvent("windowVisibilityChanged", "isVisible", String.valueOf(this.flag));
            case 1 -> this.host.dispatchEvent("windowFocusChanged", "hasWindowFocus", String.valueOf(this.flag));
            default -> {
                if (!this.flag) {
                    this.host.refresh();
                    Handler handler = DebugUtils.mainHandler;
                    // Removing any pending run first keeps at most one scheduled run of this
                    // instance.
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, 250L);
                }
            }
        }
    }

    public WindowEventRunnable(WindowEventHost host, boolean flag, byte type) {
        this.type = type;
        this.flag = flag;
        this.host = host;
    }

    /**
     * Sets flag so that the next scheduled run stops the polling loop, then refreshes the host
     * once right away.
     */
    public void activate() {
        this.flag = true;
        this.host.refresh();
    }
}
