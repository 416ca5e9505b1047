/*
 * Carries a list of warning categories plus an optional summary and flattens both into an Android
 * Parcel; CREATOR is the entry point for rebuilding instances from that stream. equals and
 * hashCode take both fields into account, and a missing summary counts as 0 in the hash.
 */
package com.galtevia.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.ArgumentChecks;
import unnamed.ParcelableCreator;

public final class WeatherWarningAPIResult implements Parcelable {
    public static final int $stable = WeatherWarningSummary.$stable;

    public static final Creator<WeatherWarningAPIResult> CREATOR = new ParcelableCreator((byte) 22);

    private final List<WeatherWarningCategory> categories;

    private final WeatherWarningSummary summary;

    public WeatherWarningAPIResult(List<WeatherWarningCategory> categories, WeatherWarningSummary summary) {
        this.categories = categories;
        this.summary = summary;
    }

    public final List<WeatherWarningCategory> getCategories() {
        return this.categories;
    }

    public final WeatherWarningSummary getSummary() {
        return this.summary;
    }

    public final List<WeatherWarningCategory> component1() {
        return this.categories;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "WeatherWarningAPIResult(categories=" + this.categories + ", summary=" + this.summary + ")";
    }

    @Override
    public final int hashCode() {
        // categories is dereferenced here, so a null list throws NullPointerException; summary may
        // be null.
        int hash = this.categories.hashCode() * 31;
        return hash + (this.summary == null ? 0 : this.summary.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherWarningAPIResult)) {
            return false;
        }

        WeatherWarningAPIResult result = (WeatherWarningAPIResult) other;
        if (!ArgumentChecks.areEqual(this.categories, result.categories)) {
            return false;
        } else {
            return ArgumentChecks.areEqual(this.summary, result.summary);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the count first, then each category inline through its own writeToParcel with no
        // class name, so the reading side must build a WeatherWarningCategory for each entry. An
        // empty list writes just 0 before the summary marker.
        parcel.writeInt(this.categories.size());
        for (WeatherWarningCategory category : this.categories) {
            category.writeToParcel(parcel, flags);
        }
        // A leading 0/1 marks whether a summary follows.
        if (this.summary == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        this.summary.writeToParcel(parcel, flags);
    }
}
