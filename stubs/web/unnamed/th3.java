package unnamed;

import android.util.Log;

/** Stand-in for ExoPlayer's Log helper (ads SDK copy): l logs an error with its cause. */
public final class th3 {
    private th3() {
    }

    public static void l(String message, Exception cause) {
        Log.e("DefaultExtractorsFactory", message, cause);
    }
}
