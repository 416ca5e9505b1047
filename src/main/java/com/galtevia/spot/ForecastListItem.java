/*
 * Base type for rows of the forecast list. Each row has a fixed view type and an optional day of
 * year, and its stable id, equality and hash all derive from that pair.
 */
package com.galtevia.spot;

import java.util.Objects;

import unnamed.ArgumentChecks;
import unnamed.ForecastListItemCompanion;

public abstract class ForecastListItem {
    public static final int $stable = 8;
    public static final int VIEW_TYPE_BANNER = 6;
    public static final int VIEW_TYPE_BOTTOM_EXPAND = 4;
    public static final int VIEW_TYPE_DATA = 1;
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_LEGEND = 2;
    public static final int VIEW_TYPE_TOP_EXPAND = 3;
    public static final int VIEW_TYPE_UPDATE_INFO = 5;

    private final Integer dayOfYear;

    public static final ForecastListItemCompanion Companion = new ForecastListItemCompanion();

    public ForecastListItem(int viewType, Integer dayOfYear) {
        this.viewType = viewType;
        this.dayOfYear = dayOfYear;
    }

    public Integer getDayOfYear() {
        return this.dayOfYear;
    }

    /**
     * Builds the id from Objects.hash of the day (or -1 when null) and the view type, which works
     * out to 961 + 31 * day + type. For example, day 45 with VIEW_TYPE_DATA gives 2357.
     */
    public long getItemId() {
        Integer dayOfYear = getDayOfYear();
        int intValue = dayOfYear != null ? dayOfYear.intValue() : -1;
        return Objects.hash(Integer.valueOf(intValue), Integer.valueOf(this.viewType));
    }

    public final int getViewType() {
        return this.viewType;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ForecastListItem forecastListItem = (ForecastListItem) obj;
        // Equality needs the same concrete class as well as equal type, day and id. Because
        // getDayOfYear can be overridden, a subclass changes the day check and the id check
        // through it.
        return this.viewType == forecastListItem.viewType && ArgumentChecks.areEqual(getDayOfYear(), forecastListItem.getDayOfYear()) && getItemId() == forecastListItem.getItemId();
    }

    public int hashCode() {
        int i = this.viewType * 31;
        Integer dayOfYear = getDayOfYear();
        // For example, day 45 with type 1 gives (31 + 45) * 31 = 2356, plus the id 2357, for 4713.
        // A null day adds 0 here but counts as -1 inside the id.
        return Long.hashCode(getItemId()) + ((i + (dayOfYear != null ? dayOfYear.intValue() : 0)) * 31);
    }

    private final int viewType;
}
