package unnamed;

import com.galtevia.data.ApiResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the last API result of each request key, so a later screen can show it again without loading. */
public class ApiResultStore {
    public final Map<String, ApiResult> cache = new ConcurrentHashMap<>();

    public ApiResult get(String key) {
        return cache.get(key);
    }
}
