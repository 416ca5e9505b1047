package com.galtevia.forecast

import io.reactivex.rxjava3.functions.Consumer

/** A day chosen outside the list (on the wind preview): the list scrolls to it. */
class SelectionConsumer(private val fragment: FragmentSpotForecastList) : Consumer<Int> {
    override fun accept(dayOfYear: Int) {
        fragment.scrollToIndex(dayOfYear)
    }
}
