package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the measurement SDK's internal config: a flag is on when set for the app id, else when set globally. */
public class MeasurementConfig {
    private final Map<String, Boolean> flags = new HashMap<>();

    public void setEnabled(String appId, Object flag, boolean enabled) {
        flags.put(appId == null ? String.valueOf(flag) : appId + "/" + flag, enabled);
    }

    private final Map<String, Integer> ints = new HashMap<>();

    public boolean isEnabled(String appId, Object flag) {
        Boolean value = appId == null ? null : flags.get(appId + "/" + flag);
        if (value == null) {
            value = flags.get(String.valueOf(flag));
        }
        return value != null && value;
    }

    public void setInt(String appId, Object flag, int value) {
        ints.put(appId == null ? String.valueOf(flag) : appId + "/" + flag, value);
    }

    /** A flag's number for the app id, else the global one, else 0. */
    public int getInt(String appId, Object flag) {
        Integer value = appId == null ? null : ints.get(appId + "/" + flag);
        if (value == null) {
            value = ints.get(String.valueOf(flag));
        }
        return value == null ? 0 : value;
    }
}
