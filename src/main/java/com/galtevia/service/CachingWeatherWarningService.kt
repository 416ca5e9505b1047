/*
 * Caches warning fetches by spot and current locale. Each key shares one replayed Single, so
 * repeated calls reuse one request; an expired result is fetched again, and a failed fetch is
 * evicted.
 */
package com.galtevia.service

import android.util.LruCache
import api.WeatherWarningDataSource
import api.currentLocale
import com.galtevia.data.ApiResult
import com.galtevia.data.WeatherWarningAPIResult
import io.reactivex.rxjava3.core.Single

class CachingWeatherWarningService(
    private val weatherWarningAPI: WeatherWarningDataSource,
) : WeatherWarningApi {
    private data class CacheKey(
        val spotId: String,
        val locale: String,
    )

    private val lock = Any()

    /**
     * Holds at most two spot and locale pairs; a third key evicts the least recently used one.
     */
    private val cache = LruCache<CacheKey, Single<ApiResult<WeatherWarningAPIResult>>>(2)

    override fun fetchWarnings(spotId: String): Single<ApiResult<WeatherWarningAPIResult>> {
        val localeTag = currentLocale()
        val cacheKey = CacheKey(spotId, localeTag)

        return synchronized(lock) {
            val cachedResult = cache.get(cacheKey)
            if (cachedResult == null) {
                fetchAndCache(spotId, cacheKey)
            } else {
                // Expiry is checked only when a caller subscribes and the cached Single emits. An
                // expired result is then replaced by a new fetch, which is cached under the same
                // key.
                cachedResult.flatMap {
                    if (it.apiTimeData.isExpired()) {
                        fetchAndCache(spotId, cacheKey)
                    } else {
                        Single.just(it)
                    }
                }
            }
        }
    }

    /**
     * cache() runs the request once, on the first subscription, and replays its result to every
     * later subscriber. doOnError drops the entry, so the next call fetches again instead of
     * replaying the error.
     */
    private fun fetchAndCache(
        spotId: String,
        cacheKey: CacheKey,
    ): Single<ApiResult<WeatherWarningAPIResult>> =
        weatherWarningAPI.fetchWarnings(spotId).cache().doOnError { synchronized(lock) { cache.remove(cacheKey) } }
            .also { cache.put(cacheKey, it) }
}
