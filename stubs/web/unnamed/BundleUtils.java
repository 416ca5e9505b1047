package unnamed;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Stand-in for merged bundle helpers (R8 merged AndroidX's bundleOf with other small helpers):
 * a bundle of key/value pairs (androidx.core's bundleOf).
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static android.os.Bundle bundleOf(KeyValuePair... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair<>(pairs[i].key, pairs[i].value);
        }
        return BundleKt.bundleOf(converted);
    }

    /**
     * The report code the ads SDK reads out of a request's network extras. Which extra it reads is
     * the SDK's own (play-services-ads is not served): none is known here, so the code stays 0,
     * the report's default.
     */
    public static int extractCode(android.os.Bundle networkExtras) {
        return 0;
    }
}
