package com.galtevia.data;

import i6.f_2;

import se.a_2;

/**
 * UNKNOWN is an ordinary constant; moving any constant changes the existing ordinals.
 */
public enum PrecipitationType
{
    SNOW,
    RAINSNOW,
    RAIN,
    UNKNOWN;
    
    private static final a_2 entries;
    
    static {
        entries = f_2.p(values());
    }
    
    public static a_2 getEntries() {
        return PrecipitationType.entries;
    }
}
