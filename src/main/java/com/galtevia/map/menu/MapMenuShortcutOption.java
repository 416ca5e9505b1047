package com.galtevia.map.menu;

import unnamed.EnumCompanion;
import unnamed.EnumEntries;
import unnamed.EnumEntryUtils;

/**
 * Constant order fixes ordinals and the order returned by getEntries.
 */
public enum MapMenuShortcutOption {

    PARAMETER_TYPE,
    FORECAST_MODEL,
    POINTS_OF_INTEREST,
    MAP_TYPE,

    ;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntryUtils.enumEntries(values());
    public static final EnumCompanion Companion = new EnumCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
