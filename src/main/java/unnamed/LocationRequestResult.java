/*
 * Keeps only the request code, the flags and the second PendingIntent argument. The interval, id
 * and other three PendingIntent arguments are discarded, and isPending starts false.
 */
package unnamed;

import android.app.PendingIntent;

public final class LocationRequestResult {
    public final int flags;
    public final PendingIntent pendingIntent;
    public boolean isPending = false;
    public final int requestCode;

    public LocationRequestResult(int callback, int priority, long interval, long id, PendingIntent apiKey, PendingIntent dataSource, PendingIntent encrypted, PendingIntent capability) {
        this.requestCode = callback;
        this.flags = priority;
        this.pendingIntent = dataSource;
    }
}
