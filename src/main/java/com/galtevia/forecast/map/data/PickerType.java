package com.galtevia.forecast.map.data;

import qf.EntryList;

import z6.EntryLists;

public enum PickerType {
    NO_PICKER,
    SPOT_PICKER,
    RANDOM_PICKER;

    /**
     * Built once from values(), which returns constants in declaration order.
     */
    private static final EntryList ENTRIES = EntryLists.toEntries(values());

    public static EntryList getEntries() {
        return ENTRIES;
    }

}
