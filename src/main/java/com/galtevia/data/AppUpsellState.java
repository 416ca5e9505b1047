/*
 * Lists the three upsell tiers, FREE, PRO and PLUS, and exposes them in declaration order through
 * getEntries, built once from values().
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AppUpsellState
{
    FREE,
    PRO,
    PLUS;
    
    private static final EnumEntries<AppUpsellState> entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
    
    public static EnumEntries<AppUpsellState> getEntries() {
        return AppUpsellState.entries;
    }
}
