package com.galtevia.data;

import i6.f_2;

import oa.b_2;

import se.a_2;

public enum ForecastModel
{
    /**
     * Each constant's annotation value equals the id passed to the constructor.
     */
    @b_2("gfs")
    GFS("gfs"),

    @b_2("sfc")
    SFC("sfc");

    private static final a_2 entries = f_2.p(values());

    private final String forecastName;

    ForecastModel(String modelId) {
        this.forecastName = modelId;
    }

    public static a_2 getEntries() {
        return entries;
    }

    /**
     * Only SFC gives 24; GFS and any model added later get 8.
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
