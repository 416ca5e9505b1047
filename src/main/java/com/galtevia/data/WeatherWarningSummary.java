/*
 * Holds a condensed view of a set of weather warnings and writes it into an Android Parcel field
 * by field. The view is made of two headlines, three enum-typed values, a warning count and three
 * string lists. equals compares all nine fields in declaration order, and hashCode mixes the same
 * nine using 31. The enum fields and the lists are dereferenced in hashCode, and the enums also in
 * writeToParcel, so they are expected to be non-null.
 */
package com.galtevia.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.ArgumentChecks;
import unnamed.HashCombiner;
import unnamed.HashUtils;
import unnamed.HazardType;
import unnamed.ParcelableCreator;
import unnamed.WarningLabel;
import unnamed.WarningSeverity;
import unnamed.WeatherWarningParser;

public final class WeatherWarningSummary implements Parcelable {
    private final String headline1;
    private final String headline2;
    private final WarningSeverity severity;
    private final WarningLabel label;
    private final HazardType hazardType;
    /**
     * Stored as given; nothing here checks it against the size of any of the lists.
     */
    private final int numWarnings;
    private final List<String> providers;
    private final List<String> senders;
    private final List<String> disclaimers;

    public static final WeatherWarningParser Companion = new WeatherWarningParser();

    public static final int $stable = 0;

    public static final Creator<WeatherWarningSummary> CREATOR = new ParcelableCreator((byte) 25);

    public WeatherWarningSummary(String headline1, String headline2,
                                 WarningSeverity severity, WarningLabel label,
                                 HazardType hazardType, int numWarnings,
                                 List<String> providers, List<String> senders,
                                 List<String> disclaimers) {
        this.headline1 = headline1;
        this.headline2 = headline2;
        this.severity = severity;
        this.label = label;
        this.hazardType = hazardType;
        this.numWarnings = numWarnings;
        this.providers = providers;
        this.senders = senders;
        this.disclaimers = disclaimers;
    }

    public final String getHeadline1() {
        return this.headline1;
    }

    public final String getHeadline2() {
        return this.headline2;
    }

    public final WarningLabel getLabel(){
        return this.label;
    }
    public final HazardType getHazardType(){
        return this.hazardType;
    }
    public final List<String> getProviders(){
        return this.providers;
    }
    public final List<String> getSenders(){
        return this.senders;
    }
    public final List<String> getDisclaimers(){
        return this.disclaimers;
    }

    public final String component1() {
        return getHeadline1();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "WeatherWarningSummary(headline1=" + this.headline1 + ", headline2=" + this.headline2 + ", severity=" + this.severity + ", label=" + this.label + ", hazardType=" + this.hazardType + ", numWarnings=" + this.numWarnings + ", providers=" + this.providers + ", senders=" + this.senders + ", disclaimers=" + this.disclaimers + ")";
    }

    @Override
    public final int hashCode() {
        // headline1, severity, label, hazardType and disclaimers are dereferenced directly.
        // numWarnings is folded in through HashUtils.addInt, providers and senders through
        // addList, and disclaimers is added last without a further multiply by 31.
        int hash = HashCombiner.addString(this.headline1.hashCode() * 31, 31, this.headline2);
        int withSeverity = (this.severity.hashCode() + hash) * 31;
        int withLabel = (this.label.hashCode() + withSeverity) * 31;
        int withHazard = (this.hazardType.hashCode() + withLabel) * 31;
        int withSenders = HashCombiner.addList(HashCombiner.addList(
                HashUtils.addInt(this.numWarnings, withHazard, 31), 31, this.providers), 31, this.senders);
        return this.disclaimers.hashCode() + withSenders;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherWarningSummary)) {
            return false;
        }

        WeatherWarningSummary summary = (WeatherWarningSummary) other;
        if (!ArgumentChecks.areEqual(this.headline1, summary.headline1)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.headline2, summary.headline2)) {
            return false;
        } else if (this.severity != summary.severity) {
            return false;
        } else if (this.label != summary.label) {
            return false;
        } else if (this.hazardType != summary.hazardType) {
            return false;
        } else if (this.numWarnings != summary.numWarnings) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.providers, summary.providers)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.senders, summary.senders)) {
            return false;
        } else {
            return ArgumentChecks.areEqual(this.disclaimers, summary.disclaimers);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the two headlines, three enum names, the count, then three string lists; the
        // reading side must consume the values in exactly this order.
        parcel.writeString(this.headline1);
        parcel.writeString(this.headline2);
        // Enums are written by name(), not by ordinal, so reordering the constants leaves the
        // written value unchanged, but renaming a constant changes it.
        parcel.writeString(this.severity.name());
        parcel.writeString(this.label.name());
        parcel.writeString(this.hazardType.name());
        parcel.writeInt(this.numWarnings);
        // writeStringList writes a length prefix followed by each string of the list.
        parcel.writeStringList(this.providers);
        parcel.writeStringList(this.senders);
        parcel.writeStringList(this.disclaimers);
    }
}
