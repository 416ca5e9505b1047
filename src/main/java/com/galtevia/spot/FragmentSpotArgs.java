/*
 * Argument bundle for opening a spot, holding the spot id, forecast page, search keyword and
 * initial day of year, with value equality and a readable string form.
 */
package com.galtevia.spot;

import com.galtevia.data.ForecastPage;

import kotlin.jvm.internal.Intrinsics;
import unnamed.FragmentSpotArgsCompanion;

public final class FragmentSpotArgs {
    public static final int $stable = 0;

    public static final FragmentSpotArgsCompanion Companion = new FragmentSpotArgsCompanion();
    private final String spotId;

    private final ForecastPage forecastPage;
    private final String keyword;
    private final int initialDayOfYear;

    public FragmentSpotArgs(String spotId, ForecastPage forecastPage, String keyword, int initialDayOfYear) {
        this.spotId = spotId;
        this.forecastPage = forecastPage;
        this.keyword = keyword;
        this.initialDayOfYear = initialDayOfYear;
    }

    public final ForecastPage getForecastPage() {
        return this.forecastPage;
    }

    public final int getInitialDayOfYear() {
        return this.initialDayOfYear;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    /**
     * Returns the same value as getSpotId.
     */
    public final String component1() {
        return this.spotId;
    }

    public final String getSpotId() {
        return this.spotId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentSpotArgs)) {
            return false;
        }
        FragmentSpotArgs fragmentSpotArgs = (FragmentSpotArgs) obj;
        if (!Intrinsics.areEqual(this.spotId, fragmentSpotArgs.spotId)) {
            return false;
        }
        // The forecast page is compared by reference, so two distinct page objects that are equal
        // by equals() still make the args unequal.
        if (this.forecastPage != fragmentSpotArgs.forecastPage) {
            return false;
        }
        return Intrinsics.areEqual(this.keyword, fragmentSpotArgs.keyword) && this.initialDayOfYear == fragmentSpotArgs.initialDayOfYear;
    }

    public final int hashCode() {
        String spotId = this.spotId;
        // Combines the fields as ((spotHash * 31 + pageHash) * 31 + keywordHash) * 31 + day, using
        // 0 for a null spot id or keyword. The page's hashCode is called directly, so forecastPage
        // must be non-null here.
        return Integer.hashCode(this.initialDayOfYear) + ((((this.forecastPage.hashCode() + ((spotId == null ? 0 : spotId.hashCode()) * 31)) * 31) + (this.keyword != null ? this.keyword.hashCode() : 0)) * 31);
    }

    public final String toString() {
        String spotId = this.spotId;
        ForecastPage forecastPage = this.forecastPage;
        String keyword = this.keyword;
        int initialDayOfYear = this.initialDayOfYear;
        // Yields FragmentSpotArgs(spotId=..., forecastPage=..., keyword=...,
        // initialDayOfYear=...), with null fields printed as null.
        StringBuilder sb = new StringBuilder("FragmentSpotArgs(spotId=");
        sb.append(spotId);
        sb.append(", forecastPage=");
        sb.append(forecastPage);
        sb.append(", keyword=");
        sb.append(keyword);
        sb.append(", initialDayOfYear=");
        sb.append(initialDayOfYear);
        sb.append(")");
        return sb.toString();
    }
}
