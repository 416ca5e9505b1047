/* Stand-in for the ads SDK's vendor preferences: the shared preferences that keep the vendor-scoped GPID and its creation time. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class VendorPreferences {
    public static VendorPreferences instance;

    private final SharedPreferences preferences;

    public VendorPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("vendor_scoped_gpid", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
