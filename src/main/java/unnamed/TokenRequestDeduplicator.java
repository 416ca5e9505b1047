package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * Firebase Messaging's get-token request deduplicator: the token requests still running, by
 * authorized entity, so that a second caller gets the running task; the continuation of a request
 * (CompositeCallback's default role) removes it under this object's lock once it ends.
 */
public final class TokenRequestDeduplicator {
    public final Map<String, Task<String>> pending = new ArrayMap<>();
}
