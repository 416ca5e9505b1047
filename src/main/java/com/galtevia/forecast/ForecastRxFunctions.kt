package com.galtevia.forecast

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import timber.log.Timber

/** The stream steps of the forecast list. */
object ForecastRxFunctions {
    /** The warnings could not be loaded: the list goes on without them. */
    @JvmField
    val WARNING_ERROR_HANDLER = Consumer<Throwable> { Timber.e(it) }

    /** (destroyed, visible) of the page. */
    @JvmField
    val VISIBILITY_COMBINER = BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { destroyed, visible -> Pair(destroyed, visible) }

    /** Shown and not destroyed. */
    @JvmField
    val COMBINED_MAPPER = Function<Pair<Boolean, Boolean>, Boolean> { !it.first && it.second }

    /** Each change of the page's visibility counts once. */
    @JvmField
    val VISIBILITY_MAPPER = Function<Boolean, Boolean> { it }

    /** The day of a time chosen outside the list, -1 for one the list chose by scrolling. */
    @JvmField
    val SELECTION_MAPPER = Function<HorizonSelection, Int> { if (it.source == ChartParameter.SCROLL_VIEW) -1 else it.dayOfYear }

    @JvmField
    val SELECTION_FILTER = Predicate<Int> { it != -1 }

    /** Times the list chose by scrolling. */
    @JvmField
    val DATA_FILTER = Predicate<HorizonSelection> { it.source == ChartParameter.SCROLL_VIEW }

    /** The name of the day a row belongs to: the day header at or above [position]. */
    @JvmStatic
    fun findHeaderTitle(adapter: ForecastListAdapter, position: Int): String {
        val items = adapter.differ.currentList
        var i = Math.min(position, items.size - 1)
        while (i >= 0) {
            val item = items[i]
            if (item is ForecastListAdapter.DayListItem) return item.title
            i--
        }
        return ""
    }
}
