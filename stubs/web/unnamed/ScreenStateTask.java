/*
 * Stand-in for the ads SDK's task that hands a screen state change to its signal service
 * (play-services-ads is not served; the kind byte is its R8 class-merge tag). ScreenStateMonitor
 * posts it when the screen state is known at once; with no signal service here it keeps the state
 * it was given and sends nothing.
 */
package unnamed;

public final class ScreenStateTask implements Runnable {
    public final ScreenStateMonitor monitor;
    public final boolean screenOn;
    public final boolean on;
    public final byte kind;

    public ScreenStateTask(ScreenStateMonitor monitor, boolean screenOn, boolean on, byte kind) {
        this.monitor = monitor;
        this.screenOn = screenOn;
        this.on = on;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
