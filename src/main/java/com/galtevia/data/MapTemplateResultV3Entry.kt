/*
 * Tile and bounding-box URL templates, with the highest zoom they allow.
 */
package com.galtevia.data

data class MapTemplateResultV3Entry (
        val tilesURLTemplate: String,
        val boundingBoxURLTemplate: String,
        val maxZoom: Int
)
