/*
 * Two map scopes, global and per spot; getEntries returns one entries list built from values().
 */
package com.galtevia.map.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapScope {
    GLOBAL_MAP,
    SPOT_MAP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
