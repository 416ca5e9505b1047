package com.galtevia.map.overlay

import com.google.android.gms.maps.model.TileOverlay as OverlayHandle
import com.google.android.gms.maps.model.TileProvider as OverlayTileProvider

/**
 * Holds a tile overlay together with its tile provider.
 */
data class OverlayHolder<T : OverlayTileProvider?>(val tileOverlay: OverlayHandle, val tileProvider: T)
