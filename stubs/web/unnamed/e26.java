package unnamed;

import com.google.android.gms.common.logging.Logger;

/** Stand-in for the Play services Logger as firebase-auth's shaded callbacks call it: j logs an error with its cause. */
public class e26 extends Logger {
    public e26(String tag, String... prefixes) {
        super(tag, prefixes);
    }

    public void j(String message, Throwable cause) {
        e(message, cause);
    }
}
