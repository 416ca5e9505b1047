package app.alertconfig

import com.galtevia.data.IntercardinalDirection

/** Told the selected wind direction sectors after every change. */
fun interface SectorsChangeListener {
    fun setSelectedDirections(directions: Set<IntercardinalDirection>)
}
