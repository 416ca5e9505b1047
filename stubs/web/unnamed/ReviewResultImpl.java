package unnamed;

import android.app.PendingIntent;

/**
 * Stand-in for the in-app review SDK's ReviewInfo implementation (the review library is not
 * served): the intent that shows the review dialog, or dismissed when the store declines to show
 * one.
 */
public final class ReviewResultImpl extends ReviewResult {
    public final PendingIntent pendingIntent;
    public final boolean dismissed;

    public ReviewResultImpl(PendingIntent pendingIntent, boolean dismissed) {
        this.pendingIntent = pendingIntent;
        this.dismissed = dismissed;
    }
}
