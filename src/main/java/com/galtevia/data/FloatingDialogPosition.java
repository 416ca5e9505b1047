/*
 * Lists the three places a floating dialog can sit, and offers them as a Kotlin entries list for
 * callers.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Describes current dialog position
 */
public enum FloatingDialogPosition {
    FAVORITES,
    MAP,
    SPOT;

    public static EnumEntries<FloatingDialogPosition> getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on each
     * call instead of copying an array.
     */
    private static final EnumEntries<FloatingDialogPosition> entries
        = EnumEntriesKt.enumEntries(FloatingDialogPosition.values());

}
