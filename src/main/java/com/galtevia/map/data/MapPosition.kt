/*
 * Pairs a Google Maps coordinate with a zoom level as one value-compared position.
 */
package com.galtevia.map.data

import com.google.android.gms.maps.model.LatLng

data class MapPosition(val target: LatLng, val zoom: Float)
