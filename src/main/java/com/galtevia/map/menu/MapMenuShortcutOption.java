/*
 * Lists the four shortcut choices a map menu can offer, and keeps one cached list of them, built
 * from values() when the class loads, which getEntries returns on every call.
 */
package com.galtevia.map.menu;

import unnamed.EnumCompanion;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapMenuShortcutOption {

    PARAMETER_TYPE,
    FORECAST_MODEL,
    POINTS_OF_INTEREST,
    MAP_TYPE,

    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EnumCompanion Companion = new EnumCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
