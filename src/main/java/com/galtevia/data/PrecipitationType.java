/*
 * Enumerates four precipitation kinds, with UNKNOWN as its own constant. getEntries returns them
 * in declaration order from a list built once.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PrecipitationType
{
    SNOW,
    RAINSNOW,
    RAIN,
    UNKNOWN;
    
    private static final EnumEntries<PrecipitationType> entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
    
    public static EnumEntries<PrecipitationType> getEntries() {
        return PrecipitationType.entries;
    }
}
