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
		/** Writes and reads WindAlert as JSON in the app's caches (kotlinx Json). */
		@JvmStatic
		fun serializer(): kotlinx.serialization.KSerializer<WindAlert> = GsonJsonSerializer(WindAlert::class.java)

		private const val serialVersionUID = 5450860882407519110L
	}
}
