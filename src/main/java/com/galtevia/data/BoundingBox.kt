package com.galtevia.data

open class BoundingBox @JvmOverloads constructor(
    sw: Position,
    ne: Position,
    align: Boolean = false
) {

    /**
     * With align, latitudes are clamped to ±85 before storage, so equals and hashCode compare the
     * clamped values.
     */
    val sw: Position = if (align) alignLatitude(sw) else sw
    val ne: Position = if (align) alignLatitude(ne) else ne

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BoundingBox

        if (sw != other.sw) return false
        if (ne != other.ne) return false

        return true
    }

    /**
     * Determines if this instance fits in the given bounding box searchBoundingBox.
     *
     * @param box the searchBoundingBox to test with.
     * @return true, if this instance fits in the given bounding box, false otherwise.
     */
    fun fitsInBoundingBox(box: BoundingBox?): Boolean {
        // Inclusive on every edge, so a box fits in itself; a null box never fits.
        return box != null
                && box.sw.latitude <= sw.latitude && box.sw.longitude <= sw.longitude
                && box.ne.latitude >= ne.latitude && box.ne.longitude >= ne.longitude
    }

    override fun hashCode(): Int {
        var result = sw.hashCode()
        result = 31 * result + ne.hashCode()
        return result
    }

    fun isEmpty(): Boolean {
        // Only equal corners count as empty; a zero-width box with nonzero height does not.
        return sw == ne
    }

    /**
     * Returns true, if the given position is inside this bounding box.
     *
     * @param position Position (or null) to test.
     * @return true, if the given position is inside this bounding box.
     */
    /** The Java callers' names: containsBox, containsPoint and isPoint (edges inclusive). */
    fun containsBox(box: BoundingBox?): Boolean = fitsInBoundingBox(box)

    fun containsPoint(position: Position?): Boolean = isInBoundingBox(position)

    fun isPoint(): Boolean = isEmpty()

    fun isInBoundingBox(position: Position?): Boolean {
        // Edges count as inside, e.g. a position equal to ne or sw.
        return position != null
                && position.latitude >= sw.latitude && position.latitude <= ne.latitude
                && position.longitude >= sw.longitude && position.longitude <= ne.longitude
    }

    override fun toString(): String {
        return "BoundingBox: (ne:" + ne + " sw:" + sw + ")"
    }

    companion object {

        private fun alignLatitude(position: Position): Position {
            // Example: latitude -90.0 becomes -85.0, and longitude is kept.
            if (position.latitude < -85) {
                return Position(-85.0, position.longitude)
            } else if (position.latitude > 85) {
                return Position(85.0, position.longitude)
            } else {
                return position
            }
        }

        fun intersect(boundingBox1: BoundingBox, boundingBox2: BoundingBox): Boolean {
            val minLongitude = Math.max(boundingBox1.sw.longitude, boundingBox2.sw.longitude)
            val maxLongitude = Math.min(boundingBox1.ne.longitude, boundingBox2.ne.longitude)
            val maxLatitude = Math.min(boundingBox1.ne.latitude, boundingBox2.ne.latitude)
            val minLatitude = Math.max(boundingBox1.sw.latitude, boundingBox2.sw.latitude)
            // Strict comparison: boxes that only share an edge or a corner do not intersect.
            return minLongitude < maxLongitude && minLatitude < maxLatitude
        }
    }
}
