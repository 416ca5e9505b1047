/*
 * Stand-in for firebase-messaging's WakeLockHolder (package-private in the served artifact): the
 * wake lock held while a message intent is delivered, guarded by lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class WakeLocks {
    /** The extra that marks an intent whose wake lock is held. */
    public static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    public static final Object lock = new Object();
    public static PowerManager.WakeLock wakeLock;

    private WakeLocks() {
    }

    /** Creates the wake lock on first use; call under lock. */
    public static void init(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeLock.setReferenceCounted(true);
        }
    }

    /** Releases the wake lock held for the intent, if it was marked as holding one. */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (lock) {
            if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
                wakeLock.release();
            }
        }
    }
}
