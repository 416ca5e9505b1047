/*
 * Enumerates four sides, TOP, RIGHT, BOTTOM and LEFT. getEntries lists them once in declaration
 * order.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TooltipGravity
{
    TOP,
    RIGHT,
    BOTTOM,
    LEFT;
    
    private static final EnumEntries<TooltipGravity> entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
    
    public static EnumEntries<TooltipGravity> getEntries() {
        return TooltipGravity.entries;
    }
}
