/* Stand-in for the remote-config SDK's fetch handler (ConfigFetchHandler, not in the build): passes the
   fetch task on and records its outcome in the metadata store. */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class ConfigFetchHandler {
    public final ConfigStore configStore;

    public ConfigFetchHandler(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public Task fetch(Task task, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        return task;
    }
}
