package unnamed;

import android.util.Log;

/**
 * Reports failures of lookups by reflection that the caller survives.
 */
public final class RemoteErrors {
    private RemoteErrors() {
    }

    public static void onReflectionException(Exception e) {
        Log.w("RemoteErrors", "class lookup failed", e);
    }
}
