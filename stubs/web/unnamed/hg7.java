package unnamed;

import android.util.Log;

/** Stand-in for the ads SDK's JS engine log: a logs a message. */
public final class hg7 {
    private hg7() {
    }

    public static void a(String message) {
        Log.w("JsEngine", message);
    }
}
