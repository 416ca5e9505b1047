/*
 * Describes a region with its bounding box, position, spot count and timing data, but identifies
 * it by id alone.
 */
package com.galtevia.data

/**
 * Class that represents a region.
 */
data class Region(
        val id: String,
        val name: String,
        val boundingBox: BoundingBox,
        val position: Position,
        val spotCount: Int,
        val apiTimeData: ApiTimeData
) {

    /**
     * Equality and hash use only id, so two regions with the same id but different names or counts
     * are equal and collapse into one entry in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != Region::class.java -> false
            else -> id == (other as Region).id
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
