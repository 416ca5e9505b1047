package unnamed;

import android.os.Bundle;

/**
 * Stand-in for Navigation's bundle content hash (NavDeepLinkBuilder's request-code helper): 31
 * times the running hash plus each value's hash, in key-set order; null values count as 0.
 */
public final class BundleHasher {
    private BundleHasher() {
    }

    public static int contentHash(Bundle bundle) {
        int hash = 0;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            hash = hash * 31 + (value != null ? value.hashCode() : 0);
        }
        return hash;
    }
}
