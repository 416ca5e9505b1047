/*
 * Immutable value key pairing a spot id with a forecast model, with equality, hashing and a
 * readable form over both fields. Two keys match when their spot ids compare equal under
 * ArgumentChecks.areEqual and they hold the same forecastModel.
 */
package com.galtevia.map;

import unnamed.ArgumentChecks;
import unnamed.ForecastModel;

public final class MapStateKey {
    public static final int $stable = 0;
    private final ForecastModel forecastModel;
    private final String spotId;

    public MapStateKey(String spotId, ForecastModel forecastModel) {
        this.spotId = spotId;
        this.forecastModel = forecastModel;
    }

    public final String component1() {
        return this.spotId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapStateKey)) {
            return false;
        }
        MapStateKey mapStateKey = (MapStateKey) obj;
        if (!ArgumentChecks.areEqual(this.spotId, mapStateKey.spotId)) {
            return false;
        }
        // The model is compared with ==, by identity, not through equals.
        return this.forecastModel == mapStateKey.forecastModel;
    }

    @Override
    public final int hashCode() {
        // Neither field is null-checked here, so both must be non-null before the key is hashed;
        // the spotId hash is weighted by 31 and the model hash added to it.
        return this.forecastModel.hashCode() + (this.spotId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String spotId = this.spotId;
        ForecastModel forecastModel = this.forecastModel;
        StringBuilder builder = new StringBuilder("MapStateKey(spotId=");
        builder.append(spotId);
        builder.append(", forecastModel=");
        builder.append(forecastModel);
        builder.append(")");
        return builder.toString();
    }
}
