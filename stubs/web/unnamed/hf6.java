package unnamed;

import android.content.Context;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the flag registry; a(Context) loads
 * the flags once for the application.
 */
public final class hf6 {
    public static final ef6 d1 = new ef6("gads:consent_observer:enabled", Boolean.FALSE);
    public static final ef6 e1 = new ef6("gads:consent_observer:keys", "");
    public static final ef6 j1 = new ef6("gads:consent:read_tc_string", Boolean.FALSE);
    public static volatile boolean loaded;

    private hf6() {
    }

    public static void a(Context context) {
        loaded = true;
    }
}
