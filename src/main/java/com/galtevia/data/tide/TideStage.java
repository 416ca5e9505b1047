/*
 * Enumerates five tide stages, including UNKNOWN. isHighOrLowwater is true only for HIGHWATER and
 * LOWWATER, so FALLING, RISING and UNKNOWN all return false.
 */
package com.galtevia.data.tide;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TideStage
{
    FALLING,
    RISING,
    HIGHWATER,
    LOWWATER,
    UNKNOWN;
    
    private static final EnumEntries<TideStage> entries = EnumEntriesKt.enumEntries(values());
    
    public static EnumEntries<TideStage> getEntries() {
        return TideStage.entries;
    }
    
    public final boolean isHighOrLowwater() {
        return this == TideStage.HIGHWATER || this == TideStage.LOWWATER;
    }
}
