/*
 * Holds one long config flag for the sequential cache delay, defaulting to -1.
 */
package unnamed;

/**
 * 依次缓存相关的标志
 */
public abstract class SequentialCacheFlags {
    public static final ConfigFlag SEQUENTIAL_CACHE_DELAY_SECONDS = ConfigFlag.ofLong("gads:sequential_cache_delay_to_load_seconds", -1L);
}
