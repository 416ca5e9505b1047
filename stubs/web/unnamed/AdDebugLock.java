/*
 * Stand-in for the ads SDK's debug logging state (play-services-ads is not served): whether ad
 * debug logging is on for this device, guarded by LOCK. It starts off; only the SDK's debug
 * enablement check (DebugUpdateTask) may turn it on.
 */
package unnamed;

public final class AdDebugLock {
    public static final Object LOCK = new Object();
    public static boolean enabled;

    private AdDebugLock() {
    }
}
