/*
 * Defines three picker modes and exposes them as a Kotlin EnumEntries list.
 */
package com.galtevia.forecast.map.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickerType {
    NO_PICKER,
    SPOT_PICKER,
    RANDOM_PICKER;

    /**
     * Built once at class initialization from values().
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

}
