package androidx.appcompat.widget

import com.galtevia.forecast.map.FragmentNorteVio

/**
 * A small callback of the map screen, its role picked by [kind]. The code names kind 8 only: the
 * map's search bar starts with the name of the spot picked on the map.
 */
class PickedSpotSearchTerm(private val fragment: FragmentNorteVio, val kind: Int) {
    fun defaultTerm(): String? = fragment.store.mapState.picker.value.mapMarker?.name
}
