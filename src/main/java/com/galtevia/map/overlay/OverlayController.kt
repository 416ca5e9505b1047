package com.galtevia.map.overlay

import tiles.OverlayHandle
import tiles.OverlayTileProvider

/**
 * Holds a tile overlay together with its tile provider.
 */
data class OverlayHolder<T : OverlayTileProvider?>(val tileOverlay: OverlayHandle, val tileProvider: T)
