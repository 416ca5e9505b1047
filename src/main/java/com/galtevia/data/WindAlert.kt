package com.galtevia.data

import java.io.Serializable

data class WindAlert(
	val spotId: String,
	val alertConfigId: Int,
	val source: ForecastModel,
	val firstMatch: Long,
	val validUntil: Long
) : Serializable {

	/**
	 * Equality and hash depend on alertConfigId alone, ignoring spot, source and times.
	 */
	override fun equals(other: Any?) =
		(other as? WindAlert)?.alertConfigId == alertConfigId

	override fun hashCode() = alertConfigId

	companion object {
		private const val serialVersionUID = 5450860882407519110L
	}
}
