package com.galtevia.data;

import i6.f_2;

import se.a_2;

/**
 * NOTGIVEN is an ordinary constant, and its ordinal depends on it staying last.
 */
public enum ForecastPage
{
    FORECAST,
    SUPERFORECAST,
    REPORT,
    SPOTMETA,
    WEBCAMS,
    NOTGIVEN;
    
    private static final a_2 entries;
    
    static {
        entries = f_2.p(values());
    }
    
    public static a_2 getEntries() {
        return ForecastPage.entries;
    }
}
