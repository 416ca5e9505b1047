package com.galtevia.service

/**
 * Told the map's zoom level whenever it changes.
 */
interface ZoomChangeListener {
    fun onZoomChanged(zoom: Int)
}
