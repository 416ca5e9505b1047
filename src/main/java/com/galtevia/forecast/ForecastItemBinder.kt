package com.galtevia.forecast

import io.reactivex.rxjava3.functions.Action

/** The end of the spot screen's spot load: its progress goes. */
class ForecastItemBinder(private val fragment: FragmentSpot) : Action {
    override fun run() {
        fragment.progressIndicator.hide("PROGRESS_KEY_SPOT")
    }
}
