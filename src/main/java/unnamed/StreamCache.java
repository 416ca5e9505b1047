package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * A cache of streams by key: the stream cached under the key, or the one the producer makes,
 * which is then cached until it is evicted.
 */
public interface StreamCache {
    Observable getOrLoad(String key, Producer source);
}
