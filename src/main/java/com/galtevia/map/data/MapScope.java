package com.galtevia.map.data;

import unnamed.EnumEntries;
import unnamed.EnumEntriesSupport;

/**
 * Map scopes. The entries list is built once from values(), in declaration order.
 */
public enum MapScope {
    GLOBAL_MAP,
    SPOT_MAP;

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
