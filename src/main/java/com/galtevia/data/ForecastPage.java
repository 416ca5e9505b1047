/*
 * Enumerates six forecast screen pages, with NOTGIVEN as a constant of its own. getEntries returns
 * them in declaration order from a list built once.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ForecastPage
{
    FORECAST,
    SUPERFORECAST,
    REPORT,
    SPOTMETA,
    WEBCAMS,
    NOTGIVEN;
    
    private static final EnumEntries<ForecastPage> entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
    
    public static EnumEntries<ForecastPage> getEntries() {
        return ForecastPage.entries;
    }
}
