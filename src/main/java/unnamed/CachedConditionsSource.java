package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;

/**
 * A spot's current conditions, read through the app's JSON cache: PolyHolder (its Function role)
 * emits what is cached and, when that has expired or nothing is cached, what {@link #api} fetches;
 * each fetched result passes through {@link #store}, which writes it to the cache.
 */
public class CachedConditionsSource {
    /** The backend's current conditions (CurrentConditionsRepository). */
    public final CurrentConditionsSource api;
    public final CacheStore cache;

    public CachedConditionsSource(CurrentConditionsSource api, CacheStore cache) {
        this.api = api;
        this.cache = cache;
    }

    /** Writes fetched conditions to the cache under key (the spot id they were asked for); a result without conditions writes nothing. */
    public void store(String key, Object result) {
        Object data = ((ApiResult) result).getDataValue();
        if (data instanceof CurrentConditions) {
            CurrentConditions conditions = (CurrentConditions) data;
            cache.putString(key, cache.getJson().encodeToString(CurrentConditions.Companion.serializer(), conditions));
        }
    }
}
