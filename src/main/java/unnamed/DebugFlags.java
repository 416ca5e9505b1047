/*
 * Declares two debug-logging flags as shared constants, each created with its key and true.
 */
package unnamed;

import com.google.android.gms.ads.internal.AdFlags.Flag;

public abstract class DebugFlags {
    public static final Flag debugLogging = Flag.create("gads:debug_logging_feature:enable", true);
    public static final Flag interceptWebView = Flag.create("gads:debug_logging_feature:intercept_web_view", true);
}
