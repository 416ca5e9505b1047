package unnamed;

import android.app.PendingIntent;

/** Stand-in for Play services' begin-sign-in result (not served here): the intent that runs the sign-in. */
public final class PendingIntentResult {

    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
