/*
 * Enumerates three positions, FAVORITES, MAP and SPOT. getEntries returns them in declaration
 * order from a list built once at class load.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FloatingAnnouncementPosition
{
    FAVORITES,
    MAP,
    SPOT;
    
    private static final EnumEntries<FloatingAnnouncementPosition> entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
    
    public static EnumEntries<FloatingAnnouncementPosition> getEntries() {
        return FloatingAnnouncementPosition.entries;
    }
}
