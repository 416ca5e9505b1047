/*
 * Enumerates two kinds of micro announcement, SURVEY and ANNOUNCEMENT. getEntries returns them in
 * declaration order from a list built once.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MicroAnnouncementType
{
    SURVEY,
    ANNOUNCEMENT;
    
    private static final EnumEntries<MicroAnnouncementType> entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
    
    public static EnumEntries<MicroAnnouncementType> getEntries() {
        return MicroAnnouncementType.entries;
    }
}
