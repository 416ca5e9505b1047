/*
 * Routes RxJava emissions for the favorites screen into shared state on FragmentFavorites,
 * choosing the handling by the mode fixed at construction. Modes 2 and above fill
 * currentConditionsMap or spotMap, record lastError and push LoadState.ON_NEXT into the matching
 * subject. Mode 0 receives a triple of load states, refreshes the list and, once synced, requests
 * the home spot's forecast. The home spot forecast loads only if spotMap already holds that spot's
 * id, so spot results must arrive before the synced triple. Mode 1 only redraws the adapter.
 */
package com.galtevia.favorites

import com.galtevia.common.tuples.Tuple3
import com.galtevia.data.ApiResult
import com.galtevia.data.CurrentConditions
import com.galtevia.data.ForecastData
import com.galtevia.data.ForecastModel
import io.reactivex.rxjava3.core.Observable
import com.galtevia.data.Spot
import io.reactivex.rxjava3.functions.Consumer
import unnamed.SyncState

class FavoritesDataConsumer(private val favorites: FragmentFavorites, private val mode: Int) : Consumer<Any> {

    /**
     * Each branch casts t to the payload type of its mode, so a payload of the wrong class for the
     * mode throws ClassCastException.
     */
    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                t as Tuple3<LoadState, LoadState, LoadState>
                // The third state is never read, so (COMPLETE, COMPLETE, LOADING) still counts as
                // synced.
                val synced = (
                    t.first == LoadState.COMPLETE &&
                        t.second == LoadState.COMPLETE
                    )
                favorites.refreshFavoriteList(synced)

                if (synced && favorites.showHomeSpot) {
                    favorites.favoriteService.home?.let { homeSpot ->
                        favorites.spotMap[homeSpot.spotId]?.let { spot ->
                            val modelName: ForecastModel? = homeSpot.forecastModel
                            // All cached forecasts are removed before the request, so the map
                            // holds only what later emissions put in it.
                            favorites.forecastDataMap.clear()
                            favorites.loadingIndicator?.show(300, "homespot")
                            val forecast = favorites.forecastService.loadForecast(spot, modelName) as Observable<ApiResult<ForecastData>>
                            // Each emission with non-null data is stored under the home spot's id,
                            // and a later emission replaces an earlier one; errors and completion
                            // both go to FavoritesActionHandler in mode 0.
                            val observer = forecast.subscribe({ result ->
                                result.data?.let { favorites.forecastDataMap[spot.spotId] = it }
                            }, FavoritesActionHandler(favorites, 0), FavoritesActionHandler(favorites, 0))
                            // The subscription joins startDisposables, so whoever disposes that
                            // container also ends this request.
                            favorites.startDisposables.add(observer)
                        }
                    }
                }
            }
            1 -> {
                // The SyncState content is not used, and any sync event triggers a full adapter
                // redraw.
                t as SyncState

                val favoritesAdapter = favorites.favoritesAdapter
                if (favoritesAdapter != null) {
                    favoritesAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                t as ApiResult<*>
                // Only the map's values are used, so its keys need not match the conditions'
                // spotIds.
                val currentConditions = (t.component2() as Map<*, CurrentConditions>?)?.values
                if (!currentConditions.isNullOrEmpty()) {
                    // Duplicate conditions collapse in the HashSet. Each remaining one then
                    // overwrites any entry with the same spotId, and since set order is
                    // unspecified, the last of two conditions sharing an id is not fixed.
                    HashSet(currentConditions)
                        .let { conditions ->
                            conditions.forEach { condition ->
                                favorites.currentConditionsMap[condition.spotId] = condition
                            }
                            // One ON_NEXT per non-empty batch, not per condition.
                            favorites.conditionsSubject.onNext(LoadState.ON_NEXT)
                        }
                }
                // An error is recorded even when data came with it, and a null error leaves the
                // previous lastError unchanged.
                t.component3()?.let {
                    favorites.lastError = it
                }
            }
            else -> {
                t as ApiResult<*>
                val spots = t.component2() as Collection<Spot>?
                if (!spots.isNullOrEmpty()) {
                    spots.forEach { spot ->
                        favorites.spotMap[spot.spotId] = spot
                    }

                    // As with conditions, the subject fires once per non-empty batch, and an empty
                    // or null collection emits nothing.
                    favorites.spotsSubject.onNext(LoadState.ON_NEXT)
                }
                t.component3()?.let {
                    favorites.lastError = it
                }
            }
        }
    }
}
