package com.galtevia.data

class ZoomBoundingBox @JvmOverloads constructor(
	sw: Position,
	ne: Position,
	val zoomLevel: Int,
	containsDateLine: Boolean = false
) : BoundingBox(sw, ne, containsDateLine) {

	@JvmOverloads
	constructor(boundingBox: BoundingBox, zoomLevel: Int, containsDateLine: Boolean = false) :
		this(boundingBox.sw, boundingBox.ne, zoomLevel, containsDateLine)

	/** The box itself, for the Java callers of the composed form. */
	fun getBoundingBox(): BoundingBox = this

	/** True when this box lies within other (the Java callers' name). */
	fun overlaps(other: BoundingBox?): Boolean = fitsInBoundingBox(other)

	/**
	 * The class check keeps a plain BoundingBox from equaling this, and zoomLevel must also match.
	 */
	override fun equals(other: Any?) =
		when {
			this === other -> true
			javaClass != other?.javaClass -> false
			!super.equals(other) -> false
			else -> zoomLevel == (other as ZoomBoundingBox).zoomLevel
		}

	/**
	 * Folds zoomLevel into the parent hash, consistent with equals.
	 */
	override fun hashCode() = 31 * super.hashCode() + zoomLevel

	override fun toString() =
		"ZoomBoundingBox{ " +
				"NE=${ne.latitude},${ne.longitude} " +
				"SW=${sw.latitude},${sw.longitude} " +
				"zoomLevel=$zoomLevel}"
}
