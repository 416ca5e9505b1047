/*
 * Current weather for one spot: a ForecastHour, a flag for report-based data and API time
 * metadata. Identity is the spot id alone, since equals and hashCode ignore the other fields. The
 * class supports Java serialization with a fixed version id. It also supports kotlinx-style
 * serialization through writeSelf and a bit-mask constructor, which must agree on the defaults.
 */
package com.galtevia.data;

import java.io.Serializable;

import kotlinx.serialization.json.internal.b;

import unnamed.CompositeEncoder;
import unnamed.WeatherDataSerializer;
import unnamed.SerializationHelpers;
import unnamed.ApiTimeDataSerializer;
import unnamed.CurrentConditionsSerializer;
import unnamed.ForecastHour;
import unnamed.ApiTimeData;
import unnamed.CurrentConditionsCompanion;
import unnamed.SerialDescriptor;
import unnamed.ArgumentChecks;

public final class CurrentConditions implements Serializable {
	private static final long serialVersionUID = -8915796621638993966L;

	public static final CurrentConditionsCompanion Companion = new CurrentConditionsCompanion();
	public static final int $stable = ForecastHour.$stable;
	private final ApiTimeData apiTimeData;
	private final boolean isFromReport;
	private final String spotId;
	private final ForecastHour weatherData;

	// Deserialization constructor: each bit of seen marks a property present in the input
	public CurrentConditions(int seen, String spotId, ForecastHour forecastHour, boolean isFromReport, ApiTimeData apiTimeData) {
		// spotId (bit 1) is required, and a missing one is reported through
		// throwMissingFieldException with mask 1; bits 2, 4 and 8 are optional. For example, seen
		// = 1 keeps only spotId and defaults the rest to new ForecastHour(), false and
		// ApiTimeData(7, 0L, 0L).
		if (1 != (seen & 1)) {
			SerializationHelpers.throwMissingFieldException(seen, 1, CurrentConditionsSerializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.spotId = spotId;

		if ((seen & 2) == 0) {
			this.weatherData = new ForecastHour();
		} else {
			this.weatherData = forecastHour;
		}

		if ((seen & 4) == 0) {
			this.isFromReport = false;
		} else {
			this.isFromReport = isFromReport;
		}

		if ((seen & 8) == 0) {
			this.apiTimeData = new ApiTimeData(7, 0L, 0L);
		} else {
			this.apiTimeData = apiTimeData;
		}

	}

	public static final void writeSelf(CurrentConditions conditions, CompositeEncoder output, SerialDescriptor serialDesc) {
		String spotId = conditions.spotId;

		b encoder = (b) output;
		// The spot id is written unconditionally, as it is the one required element.
		encoder.y(serialDesc, 0, spotId);

		// Each optional element is written only when output.d returns true or its value differs
		// from the default the constructor would restore.
		if (encoder.d(serialDesc) || !ArgumentChecks.areEqual(conditions.weatherData, new ForecastHour())) {
			encoder.x(serialDesc, 1, WeatherDataSerializer.INSTANCE, conditions.weatherData);
		}

		if (encoder.d(serialDesc) || conditions.isFromReport) {
			encoder.r(serialDesc, 2, conditions.isFromReport);
		}

		if (encoder.d(serialDesc) || !ArgumentChecks.areEqual(conditions.apiTimeData, new ApiTimeData(7, 0L, 0L))) {
			encoder.x(serialDesc, 3, ApiTimeDataSerializer.INSTANCE, conditions.apiTimeData);
		}

	}

	/**
	 * Contains meta information for the API call
	 */
	public final ApiTimeData getApiTimeData() {
		return this.apiTimeData;
	}

	public final String getSpotId() {
		return this.spotId;
	}

	public final ForecastHour getWeatherData() {
		return this.weatherData;
	}

	public final String component1() {
		return this.spotId;
	}

	public final boolean isApiTimeDataSet() {
		return this.apiTimeData.isSet();
	}

	/**
	 * {@code true} if the conditions come from a report.
	 */
	public final boolean isFromReport() {
		return this.isFromReport;
	}

	public final boolean equals(Object obj) {
		// Two instances for the same spot are equal even when their weather, flag or time data
		// differ.
		if (obj instanceof CurrentConditions) {
			return ArgumentChecks.areEqual(((CurrentConditions) obj).spotId, this.spotId);
		}
		return false;
	}

	public final int hashCode() {
		return this.spotId.hashCode();
	}

	public final String toString() {
		String spotId = this.spotId;
		ForecastHour forecastHour = this.weatherData;
		boolean fromReport = this.isFromReport;
		ApiTimeData timeData = this.apiTimeData;

		return "CurrentConditions(spotId=" + spotId + ", weatherData=" + forecastHour + ", isFromReport=" + fromReport + ", apiTimeData=" + timeData + ")";
	}

	public CurrentConditions(
		String spotId,
		ForecastHour weatherData,
		boolean isFromReport,
		ApiTimeData apiTimeData
	) {
		// spotId and apiTimeData are null-checked, while weatherData is stored as given.
		spotId.getClass();
		apiTimeData.getClass();

		this.spotId = spotId;
		this.weatherData = weatherData;
		this.isFromReport = isFromReport;
		this.apiTimeData = apiTimeData;
	}

}
