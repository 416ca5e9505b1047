package unnamed;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for WorkManager's start/stop token table (internal): one token per generational work
 * id. c gives the id's token, making one when there is none; e removes and answers it.
 */
public final class va1 {
    public final Map<WorkGenerationalId, StartStopToken> a = new LinkedHashMap<>();

    public StartStopToken c(WorkGenerationalId id) {
        StartStopToken token = a.get(id);
        if (token == null) {
            token = new StartStopToken(id);
            a.put(id, token);
        }
        return token;
    }

    public StartStopToken e(WorkGenerationalId id) {
        return a.remove(id);
    }
}
