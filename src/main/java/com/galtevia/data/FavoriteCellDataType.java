/*
 * Names two kinds of favorites cell, Default and HomeSpot. getEntries returns them in declaration
 * order from a list built once.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FavoriteCellDataType
{
    Default,
    HomeSpot;
    
    private static final EnumEntries<FavoriteCellDataType> entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
    
    public static EnumEntries<FavoriteCellDataType> getEntries() {
        return FavoriteCellDataType.entries;
    }
}
