package com.galtevia.data;

import i6.f_2;

import se.a_2;

/**
 * Constants are numbered in declaration order, so reordering them changes their ordinal values.
 */
public enum FavoriteCellDataType
{
    Default,
    HomeSpot;
    
    private static final a_2 entries;
    
    static {
        entries = f_2.p(values());
    }
    
    public static a_2 getEntries() {
        return FavoriteCellDataType.entries;
    }
}
