package com.galtevia.data;

import unnamed.EnumEntries;
import unnamed.EnumEntriesUtil;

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
     * Built once from values(), so entries keep declaration order: FAVORITES, MAP, SPOT.
     */
    private static final EnumEntries<FloatingDialogPosition> entries
        = EnumEntriesUtil.enumEntries(FloatingDialogPosition.values());

}
