package com.galtevia.forecast

import android.view.View

/**
 * Clicks on the spot screen told apart by kind: 0 the extended and 1 the collapsed
 * add-to-favorites button, 2 the empty state's retry (the spot is loaded again).
 */
class ForecastClickListener4(private val fragment: FragmentSpot, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> fragment.onAddFavoriteClick(view)
            2 -> fragment.loadSpot()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
