/*
 * Lists two forecast models, each carrying an id string that also serves as its JSON form under
 * Gson. SFC reports 24 forecasts per day and counts as a superforecast. GFS reports 8 and does
 * not.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

public enum ForecastModel
{
    @SerializedName("gfs")
    GFS("gfs"),

    @SerializedName("sfc")
    SFC("sfc");

    private static final EnumEntries<ForecastModel> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Holds the same string as the constant's SerializedName value.
     */
    private final String forecastName;

    ForecastModel(String modelId) {
        this.forecastName = modelId;
    }

    public static EnumEntries<ForecastModel> getEntries() {
        return entries;
    }

    /**
     * Every constant other than SFC falls through to 8.
     */
    public final int getForecastsPerDay() {
        if (this == SFC) {
            return 24;
        }
        return 8;
    }

    public final String getForecastName() {
        return forecastName;
    }

    public final boolean isSuperforecast() {
        return this == SFC;
    }
}
