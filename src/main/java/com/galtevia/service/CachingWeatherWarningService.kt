package com.galtevia.service

import android.util.LruCache
import api.WeatherWarningDataSource
import api.currentLocale
import com.galtevia.data.ApiResult
import com.galtevia.data.WeatherWarningAPIResult

class CachingWeatherWarningService(
    private val weatherWarningAPI: WeatherWarningDataSource,
) : WeatherWarningApi {
    /**
     * The locale is part of the key, so switching language fetches anew instead of reusing
     * warnings cached under the old locale.
     */
    private data class CacheKey(
        val spotId: String,
        val locale: String,
    )

    private val lock = Any()

    /**
     * Holds at most two entries; older keys are evicted least-recently-used first.
     */
    private val cache = LruCache<CacheKey, lc.l_2<ApiResult<WeatherWarningAPIResult>>>(2)

    override fun fetchWarnings(spotId: String): lc.l_2<ApiResult<WeatherWarningAPIResult>> {
        val localeTag = currentLocale()
        val cacheKey = CacheKey(spotId, localeTag)

        /**
         * The lock covers lookup, expiry check and put, so concurrent callers share one cached
         * stream per key.
         */
        return synchronized(lock) {
            val cachedResult = cache.get(cacheKey)
            if (cachedResult == null) {
                fetchAndCache(spotId, cacheKey)
            } else {
                vc.d_2(cachedResult) {
                    if (it.apiTimeData.isExpired) {
                        fetchAndCache(spotId, cacheKey)
                    } else {
                        lc.l_2.f(it)
                    }
                }
            }
        }
    }

    private fun fetchAndCache(
        spotId: String,
        cacheKey: CacheKey,
    ): lc.l_2<ApiResult<WeatherWarningAPIResult>> =
        vc.c(vc.a(weatherWarningAPI.fetchWarnings(spotId))) { cache.remove(cacheKey) }
            .also { cache.put(cacheKey, it) }
}
