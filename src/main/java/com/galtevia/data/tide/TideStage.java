package com.galtevia.data.tide;

import i6.f_2;

import se.a_2;

public enum TideStage
{
    FALLING,
    RISING,
    HIGHWATER,
    LOWWATER,
    UNKNOWN;
    
    private static final a_2 entries = f_2.p(values());
    
    public static a_2 getEntries() {
        return TideStage.entries;
    }
    
    /**
     * True only for HIGHWATER and LOWWATER; FALLING, RISING and UNKNOWN give false.
     */
    public final boolean isHighOrLowwater() {
        return this == TideStage.HIGHWATER || this == TideStage.LOWWATER;
    }
}
