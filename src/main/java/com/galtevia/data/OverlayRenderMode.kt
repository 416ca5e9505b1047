/*
 * Lists how an overlay is drawn: not at all, as a gradient or as edges.
 */
package com.galtevia.data

enum class OverlayRenderMode {
    NONE, GRADIENT, EDGES
}
