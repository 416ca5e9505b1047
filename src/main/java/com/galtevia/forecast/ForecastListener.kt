package com.galtevia.forecast

/**
 * The spot screen as its pages see it: a page's list extends the add-to-favorites button while it
 * loads or rests at its top ([refresh]) and collapses it otherwise ([hide]); [showPage] lifts the
 * button by a bottom margin above what a page shows at the screen's bottom.
 */
interface ForecastListener {
    fun refresh()

    fun hide()

    fun showPage(bottomMargin: Int)
}
