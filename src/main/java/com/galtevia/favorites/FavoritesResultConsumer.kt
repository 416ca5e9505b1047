/*
 * Routes one RxJava consumer class to four favorites-screen events chosen by kind: load
 * completion, wind-alert results, a conditions error, and the end of spot loading. Each path
 * changes fragment state or pushes to one of the fragment's subjects.
 */
package com.galtevia.favorites

import com.galtevia.data.ApiResult
import com.galtevia.data.WindAlert
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for the favorites screen; [kind] selects the event that is handled.
 */
class FavoritesResultConsumer(
    private val fragment: FragmentFavorites,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(o: Any) {
        when (kind) {
            KIND_LOADED -> {
                fragment.mainActivity?.widgetsAvailable?.onNext(true)
            }
            KIND_WIND_ALERTS -> {
                val res = o as ApiResult<List<WindAlert>>
                val windAlerts = res.component2()

                // Keep the alerts that are still valid
                val now = fragment.serverClock.serverTime ?: System.currentTimeMillis()
                // Only alerts whose validUntil is later than the server time (or device time when
                // the server time is null) are stored. For example, with now at 1000, an alert
                // valid until 900 is skipped. Entries already in the map are never removed here.
                windAlerts?.forEach { alert ->
                    if (alert.validUntil > now) {
                        fragment.windAlertMap[alert.spotId] = alert
                    }
                }

                fragment.refreshSubject.onNext(LoadState.ON_NEXT)
            }
            KIND_CONDITIONS_ERROR -> {
                fragment.loadingIndicator?.hide("cc")
                fragment.conditionsSubject.onNext(LoadState.COMPLETE)
            }
            else -> {
                fragment.loadingIndicator?.hide("spots")
                // Any kind other than 0, 1 or 2 ends the spots loading.
                fragment.spotsSubject.onNext(LoadState.COMPLETE)
            }
        }
    }

    companion object {
        private const val KIND_LOADED = 0
        private const val KIND_WIND_ALERTS = 1
        private const val KIND_CONDITIONS_ERROR = 2
    }

}
