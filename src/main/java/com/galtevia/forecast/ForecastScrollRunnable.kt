package com.galtevia.forecast

import com.galtevia.data.Spot

/**
 * Follow-ups of the spot screen told apart by kind. 1: the add-to-favorites button has faded out
 * after the spot became a favorite: the buttons are set for the spot as it is now.
 */
class ForecastScrollRunnable(private val fragment: FragmentSpot, private val spot: Spot, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (fragment.view != null) fragment.updateAddButtons(spot)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
