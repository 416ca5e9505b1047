/*
 * Represents a list row that carries an ApiTimeData value. It passes view type 5 and no day of
 * year to the ForecastListItem base. apiTimeData may be null: hashCode returns 0 for it, and
 * toString prints "null".
 */
package com.galtevia.spot;

import unnamed.ApiTimeData;
import unnamed.ArgumentChecks;

public final class ForecastListAdapter$UpdateInfoListItem extends ForecastListItem {
    public static final int $stable = 0;
    private final ApiTimeData apiTimeData;

    public ForecastListAdapter$UpdateInfoListItem(ApiTimeData apiTimeData) {
        // View type 5 with a null day of year means this row is not tied to any day.
        super(5, null);
        this.apiTimeData = apiTimeData;
    }

    public final ApiTimeData component1() {
        return apiTimeData;
    }

    public final ApiTimeData getApiTimeData() {
        return apiTimeData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ForecastListAdapter$UpdateInfoListItem)) {
            return false;
        }
        ForecastListAdapter$UpdateInfoListItem that = (ForecastListAdapter$UpdateInfoListItem) o;
        if (!ArgumentChecks.areEqual(apiTimeData, that.apiTimeData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ApiTimeData apiTimeData = this.apiTimeData;
        // A null apiTimeData hashes to 0 instead of throwing.
        if (apiTimeData == null) {
            return 0;
        }
        return apiTimeData.hashCode();
    }

    @Override
    public final String toString() {
        ApiTimeData apiTimeData = this.apiTimeData;
        return "UpdateInfoListItem(apiTimeData=" + apiTimeData + ")";
    }
}
