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
}
