/*
 * Immutable value holder that pairs a favorite cell's data with a micro announcement, so both can
 * travel together as one entry in a favorites list. Neither field is checked for null. Equality,
 * hashing and the text form are each built from both fields, so two entries with equal parts
 * behave as the same key.
 */
package com.galtevia.favorites;

import com.galtevia.data.FavoriteCellData;
import com.galtevia.data.MicroAnnouncement;

import unnamed.ArgumentChecks;

public final class FavoritesListDataEntry {
    private final FavoriteCellData favoriteCellData;
    private final MicroAnnouncement microAnnouncement;

    /**
     * Either argument may be null; nothing here rejects it, and the other methods treat null as an
     * ordinary value.
     */
    public FavoritesListDataEntry(FavoriteCellData favoriteCellData, MicroAnnouncement microAnnouncement) {
        this.favoriteCellData = favoriteCellData;
        this.microAnnouncement = microAnnouncement;
    }

    public final FavoriteCellData getFavoriteCellData() {
        return this.favoriteCellData;
    }

    public final MicroAnnouncement getMicroAnnouncement() {
        return this.microAnnouncement;
    }

    /**
     * Returns the same field as getFavoriteCellData, for positional destructuring.
     */
    public final FavoriteCellData component1() {
        return this.favoriteCellData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoritesListDataEntry)) {
            return false;
        }
        FavoritesListDataEntry favoritesListDataEntry = (FavoritesListDataEntry) other;
        // Entries match only when both the cell data and the announcement are equal, with each
        // field compared through ArgumentChecks.areEqual.
        return ArgumentChecks.areEqual(this.favoriteCellData, favoritesListDataEntry.favoriteCellData) && ArgumentChecks.areEqual(this.microAnnouncement, favoritesListDataEntry.microAnnouncement);
    }

    @Override
    public final int hashCode() {
        FavoriteCellData favoriteCellData = this.favoriteCellData;
        // A null field counts as 0. For example, a cell hash of 2 and an announcement hash of 5
        // give 2 * 31 + 5 = 67.
        int hashCode = (favoriteCellData == null ? 0 : favoriteCellData.hashCode()) * 31;
        MicroAnnouncement microAnnouncement = this.microAnnouncement;
        return hashCode + (microAnnouncement != null ? microAnnouncement.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FavoritesListDataEntry(favoriteCellData=" + this.favoriteCellData + ", microAnnouncement=" + this.microAnnouncement + ")";
    }
}
