/*
 * Checks a CancellationSignal for cancellation and logs the outcome under one tag, treating a
 * missing signal as not cancelled.
 */
package unnamed;

import android.os.CancellationSignal;
import android.util.Log;

public final class CancellationUtils {

    public static boolean checkCancelled(CancellationSignal cancellationSignal) {
        // A null signal is logged and reported as not cancelled, so callers carry on with their
        // flow.
        if (cancellationSignal == null) {
            Log.i("PlayServicesImpl", "No cancellationSignal found");
            return false;
        }
        if (!cancellationSignal.isCanceled()) {
            return false;
        }
        Log.i("PlayServicesImpl", "the flow has been canceled");
        return true;
    }

    /** The same as {@link #checkCancelled}, under the name other flows use. */
    public static boolean isCancelled(CancellationSignal cancellationSignal) {
        return checkCancelled(cancellationSignal);
    }
}
