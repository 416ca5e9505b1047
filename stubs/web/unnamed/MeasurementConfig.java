package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for the measurement SDK's internal config: a flag is on when set for the app id, else when set globally. */
public class MeasurementConfig {
    private final Map<String, Boolean> flags = new HashMap<>();

    public void setEnabled(String appId, String flag, boolean enabled) {
        flags.put(appId == null ? flag : appId + "/" + flag, enabled);
    }

    public boolean isEnabled(String appId, String flag) {
        Boolean value = appId == null ? null : flags.get(appId + "/" + flag);
        if (value == null) {
            value = flags.get(flag);
        }
        return value != null && value;
    }
}
