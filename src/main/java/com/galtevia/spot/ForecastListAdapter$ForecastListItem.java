/*
 * Represents one forecast row for a single hour, holding a ForecastHour, an alert flag and a
 * day-of-year number. It passes view type 1 and the day of year to the ForecastListItem base.
 * equals and hashCode cover all three fields, while the item id uses only the hour's timestamp and
 * the view type.
 */
package com.galtevia.spot;

import java.util.Objects;

import unnamed.ForecastHour;
import unnamed.DataClassHelpers;
import unnamed.ArgumentChecks;

public final class ForecastListAdapter$ForecastListItem extends ForecastListItem {
    public static final int $stable = ForecastHour.STABILITY;
    private final ForecastHour weatherData;
    private final boolean showAlert;
    private final int dayOfYear;

    public ForecastListAdapter$ForecastListItem(ForecastHour weatherData, boolean showAlert, int dayOfYear) {

        // View type 1 identifies this row kind to the base class. The day of year is passed up as
        // well as stored here.
        super(1, dayOfYear);
        this.weatherData = weatherData;
        this.showAlert = showAlert;
        this.dayOfYear = dayOfYear;
    }

    @Override
    public final Integer getDayOfYear() {
        return dayOfYear;
    }

    @Override
    public final long getItemId() {
        // The id ignores showAlert and dayOfYear. Two items for the same hour that differ only in
        // the alert flag therefore share an id, even though equals treats them as different.
        // Objects.hash combines the values as 31·(31 + hash(timestamp)) + hash(viewType).
        return Objects.hash(weatherData.timestamp, getViewType());
    }

    public final ForecastHour component1() {
        return weatherData;
    }

    public final boolean isShowAlert() {
        return showAlert;
    }

    public final ForecastHour getWeatherData() {
        return weatherData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ForecastListAdapter$ForecastListItem)) {
            return false;
        }
        ForecastListAdapter$ForecastListItem that = (ForecastListAdapter$ForecastListItem) o;
        if (!ArgumentChecks.areEqual(weatherData, that.weatherData)) {
            return false;
        }
        if (showAlert != that.showAlert) {
            return false;
        }
        return dayOfYear == that.dayOfYear;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields that equals compares, starting from weatherData
        // multiplied by 31.
        int j = DataClassHelpers.combineBooleanHash(weatherData.hashCode() * 31, 31, showAlert);
        return Integer.hashCode(dayOfYear) + j;
    }

    @Override
    public final String toString() {
        ForecastHour weatherData = this.weatherData;
        boolean showAlert = this.showAlert;
        int dayOfYear = this.dayOfYear;
        StringBuilder stringBuilder = new StringBuilder("ForecastListItem(weatherData=").append(weatherData).append(", showAlert=").append(showAlert).append(", dayOfYear=");
        return DataClassHelpers.appendAndBuild(dayOfYear, ")", stringBuilder);
    }
}
