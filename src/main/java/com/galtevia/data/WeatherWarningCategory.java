/*
 * Groups the warnings of one named category and writes them into an Android Parcel as a counted
 * sequence followed by the name. equals and hashCode use both the list and the name.
 */
package com.galtevia.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArgumentChecks;
import unnamed.ParcelableCreator;
import unnamed.WeatherWarning;
import unnamed.WeatherWarningCategoryCompanion;

public final class WeatherWarningCategory implements Parcelable {
    public static final int $stable = 0;

    public static final WeatherWarningCategoryCompanion Companion = new WeatherWarningCategoryCompanion();

    public static final Creator<WeatherWarningCategory> CREATOR = new ParcelableCreator((byte) 23);

    private final List<WeatherWarning> weatherWarnings;

    private final String category;

    /**
     * The parameter order (name first, then list) differs from the field and toString order. The
     * ArrayList passed in is stored as the List field.
     */
    public WeatherWarningCategory(String category, ArrayList<WeatherWarning> weatherWarnings) {
        this.weatherWarnings = weatherWarnings;
        this.category = category;
    }

    public final String getCategory() {
        return this.category;
    }

    public final List<WeatherWarning> getWeatherWarnings() {
        return this.weatherWarnings;
    }

    public final List<WeatherWarning> component1() {
        return this.weatherWarnings;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "WeatherWarningCategory(weatherWarnings=" + this.weatherWarnings + ", category=" + this.category + ")";
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so a null list or a null category name throws
        // NullPointerException here.
        return this.weatherWarnings.hashCode() * 31 + this.category.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherWarningCategory)) {
            return false;
        }

        WeatherWarningCategory otherCategory = (WeatherWarningCategory) other;
        if (!ArgumentChecks.areEqual(this.weatherWarnings, otherCategory.weatherWarnings)) {
            return false;
        } else {
            return ArgumentChecks.areEqual(this.category, otherCategory.category);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Layout is the warning count, each warning written inline, then the name last; the
        // reading side must follow this order. For example, two warnings produce 2, warning A,
        // warning B, name.
        parcel.writeInt(this.weatherWarnings.size());
        for (WeatherWarning warning : this.weatherWarnings) {
            warning.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.category);
    }
}
