package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the consent listener that keeps the
 * IAB consent values read from the default preferences (b).
 */
public class lt6 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences b;
    public final Map<String, Object> values = new HashMap<>();

    public lt6(Context context) {
        b = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public synchronized void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key == null) {
            return;
        }
        Object value = preferences.getAll().get(key);
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
