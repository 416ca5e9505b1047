/* Stand-in for the measurement SDK's preference-backed config store (the holder of its shared preferences): the
   preferences a stored string value is read from and written to. */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigHelper {
    private final SharedPreferences preferences;

    public ConfigHelper(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
