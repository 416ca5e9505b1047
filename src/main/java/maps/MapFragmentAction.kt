package maps

import app.map.controller.MapFragment

/** Runs after the bottom bar came back (kind 1): the map places the markers of its new box. */
class MapFragmentAction(private val fragment: MapFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) fragment.loadMarkers()
    }
}
