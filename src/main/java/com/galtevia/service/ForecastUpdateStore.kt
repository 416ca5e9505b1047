/*
 * Keeps the latest timestamp for each forecast model in a JSON cache and returns it as that
 * model's id. store writes only when the new timestamp is newer, so the stored value never goes
 * backwards. idFor returns -1 when nothing is stored or the cache read fails. Both build their key
 * with cacheKey.
 */
package com.galtevia.service

import cache.JsonCache
import com.galtevia.api.exception.GalteviaCachingException
import com.galtevia.data.ForecastModel
import java.util.Locale

class ForecastUpdateStore(
    private val cache: JsonCache,
) : ForecastIdStore {

    override fun store(timestamp: Long, forecastModel: ForecastModel) {

        val key = cacheKey(forecastModel)

        try {
            val storedTimestamp = cache.getObject(Long::class.java, key) as Long?

            if (storedTimestamp == null || storedTimestamp < timestamp) {
                // Equal timestamps skip the write, and a caching failure is only printed, leaving
                // the old value in place.
                cache.writeJson(timestamp, key)
            }
        } catch (e: GalteviaCachingException) {
            e.printStackTrace()
        }
    }

    override fun idFor(forecastModel: ForecastModel): Long {

        val key = cacheKey(forecastModel)

        try {
            val storedTimestamp = cache.getObject(Long::class.java, key) as Long?

            if (storedTimestamp != null) {
                return storedTimestamp
            }
        } catch (e: GalteviaCachingException) {
            e.printStackTrace()
        }

        return -1
    }

    companion object {

        fun cacheKey(forecastModel: ForecastModel): String {
            // Example: a model whose toString is ABC gives the key forecast_last_update_store_abc;
            // Locale.US keeps the lowercasing the same on every device locale.
            return String.format(
                Locale.US, "forecast_last_update_store_%s", forecastModel.toString().lowercase(Locale.US)
            )
        }
    }
}
