/*
 * apply transforms loaded data: it filters alert configs, attaches spots to configs, or splits ids
 * into loaded items and ids still to load. accept performs side effects: it drops a failed cache
 * entry, saves a flag, or records a sent device token. target and argument carry each mode's
 * inputs and are cast to the types that mode expects, so pairing the wrong mode with the wrong
 * inputs can throw ClassCastException.
 */
package com.galtevia.service

import com.galtevia.data.ApiResult
import com.galtevia.data.CurrentConditions
import com.galtevia.data.DeviceTokenInformation
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.data.alertconfig.AlertConfig
import settings.SharedPreferenceStore
import td.c_2
import td.g_2

// Shared stream callback; the mode selects which behaviour runs.
class ResultHandler(
        val mode: Int,
        val target: Any?,
        val argument: Any?) : c_2<Any>, g_2<Any, Any> {

    override fun apply(value: Any): Any {
        return when (mode) {
            1 -> {
                // Null data yields an empty list. A config is kept only if its spotId equals
                // target, it is active, and its source equals argument.
                val apiResult = value as ApiResult<*>
                (apiResult.data as Iterable<AlertConfig>?)?.filter { it ->
                    it.spotId == target as String && it.active && it.source == argument as ForecastModel
                } ?: emptyList<AlertConfig>()
            }
            2 -> {
                val apiResult = value as ApiResult<List<Spot>>
                val loadedSpots = apiResult.data
                val spotList = target as List<AlertConfig>
                if (loadedSpots != null) {
                    // Indexes spots by id so that each config is matched by lookup. With duplicate
                    // ids the last spot wins, and unmatched configs keep their current spot.
                    val loadedSpotMap = HashMap<String, Spot>(loadedSpots.size)
                    for (spot in loadedSpots) {
                        loadedSpotMap[spot.spotId] = spot
                    }
                    for (alertConfig in spotList) {
                        val spot = loadedSpotMap[alertConfig.spotId]
                        if (spot != null) {
                            alertConfig.spot = spot
                        }
                    }
                }
                // Returns the config request's time data and exception with the target list, which
                // has been updated in place.
                val configApiResult = argument as ApiResult<List<AlertConfig>>
                ApiResult(configApiResult.apiTimeData, spotList, configApiResult.exception)
            }
            4 -> {
                val loadedConditionsMap = value as Map<String, CurrentConditions>
                // Starts from every requested id and removes ids whose loaded item has not
                // expired. For example, requested {a, b, c}, collapsed [a, b], a fresh and b
                // expired gives ({b, c}, [a, b]).
                val conditionsToLoad = (target as Collection<String>).toMutableSet()
                val collapsedSpotIds = argument as ArrayList<String>
                val collapsedConditions = mutableListOf<CurrentConditions>()
                collapsedSpotIds.forEach {
                    val conditions = loadedConditionsMap[it]
                    if (conditions != null) {
                        collapsedConditions.add(conditions)
                        if (!conditions.isExpired()) {
                            conditionsToLoad.remove(conditions.spotId)
                        }
                    }
                }
                Pair(conditionsToLoad, collapsedConditions)
            }
            else -> {
                // Every mode other than 1, 2 and 4 lands here and reads value as a spot map.
                val loadedSpotsMap = value as Map<String, Spot>
                val spotIdsToLoad = (target as List<String>).toMutableSet()
                val spotIds = (argument as ArrayList<String>)
                val collapsedSpots = mutableListOf<Spot>()
                spotIds.forEach {
                    val spot = loadedSpotsMap[it]
                    if (spot != null) {
                        collapsedSpots.add(spot)
                        if (!spot.isExpired()) {
                            spotIdsToLoad.remove(spot.spotId)
                        }
                    }
                }
                Pair(spotIdsToLoad, collapsedSpots)
            }
        }
    }

    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val exception = (value as ApiResult<*>).exception
                if (exception != null) {
                    // Only a response with an exception removes this key's entry; a successful
                    // response leaves the cache as it is.
                    val cache = (target as WeatherWarningCache).cache
                    cache.remove(argument as CacheKey)
                }
            }
            3 -> {
                // Locking on the service serializes writes to its preferences. The flag is stored
                // under argument's string form.
                synchronized(target as PaymentAuthorizationService) {
                    target.preferences.edit().putBoolean(argument.toString(), value as Boolean).apply()
                }
            }
            else -> {
                val apiResult = value as ApiResult<*>
                // Only data exactly equal to true records the token; false, null or other values
                // do nothing.
                if (apiResult.data == true) {
                    val tokenInformation = argument as DeviceTokenInformation
                    synchronized(target as DeviceTokenRepository) {
                        val preferenceStore = target.preferences as SharedPreferenceStore
                        // Saves the token as JSON and, in a separate edit, the send time in epoch
                        // milliseconds.
                        preferenceStore.sharedPreferences.edit()
                                .putString("preference_key_last_sent_device_token",
                                        preferenceStore.gson.toJson(tokenInformation))
                                .apply()
                        preferenceStore.sharedPreferences.edit()
                                .putLong("preference_key_last_sent_device_token_date", System.currentTimeMillis())
                                .apply()
                    }
                }
            }
        }
    }
}
