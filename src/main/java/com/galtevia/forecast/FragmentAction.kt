package com.galtevia.forecast

import io.reactivex.rxjava3.functions.Action

/** Ends of the forecast list's loads told apart by kind. 0: the forecast load ended: its progress goes. */
class FragmentAction(private val fragment: FragmentSpotForecastList, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> fragment.progressIndicator.hide("KEY_PROGRESS_FORECAST")
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
