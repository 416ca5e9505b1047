/*
 * Holds a snapshot of thirteen display and alert settings, each of which may be null, with value
 * semantics written out by hand. The constructor fills every final field once and the getters hand
 * the values back unchanged. equals, hashCode and toString all walk the fields in the same
 * declared order. Unit-like fields count as equal only when they are the very same instance, while
 * the boxed Boolean and Long fields are compared by value, so equal objects always get equal hash
 * codes.
 */
package com.galtevia.data;

import com.galtevia.units.AirPressureUnit;
import com.galtevia.units.CloudCover;
import com.galtevia.units.DistanceUnit;
import com.galtevia.units.HeightUnit;
import com.galtevia.units.PrecipitationUnit;
import com.galtevia.units.SpeedUnit;
import com.galtevia.units.TemperatureUnit;
import com.galtevia.units.WindDirection;


/**
 * Subset of user settings to sync
 */
public final class SettingsSyncData {
    public static final int $stable = 0;

    /**
     * Every field is nullable: no constructor argument is checked, and hashCode maps a null field
     * to 0 rather than dereferencing it.
     */
    private final CloudCover cloudCover;
    private final SpeedUnit windSpeedUnit;
    private final TemperatureUnit temperatureUnit;
    private final HeightUnit waveHeightUnit;
    private final AirPressureUnit airPressureUnit;
    private final Boolean enableFeelsLikeTemperature;
    private final WindDirection direction;
    private final Boolean directionShowArrowLabels;
    private final PrecipitationUnit precipitationUnit;
    private final DistanceUnit distanceUnit;
    private final Boolean showNightHours;
    /**
     * Boxed Long, so null can be told apart from every numeric value; equals compares it by value,
     * not by reference.
     */
    private final Long alertsMutedUntil;
    private final Boolean weatherWarningEnabled;

    /**
     * Stores each argument as given. Argument order matches the order that equals, hashCode and
     * toString use, so a new field has to be added in all four places.
     */
    public SettingsSyncData(CloudCover cloudCover, SpeedUnit windSpeedUnit, TemperatureUnit temperatureUnit, HeightUnit waveHeightUnit, AirPressureUnit airPressureUnit, Boolean enableFeelsLikeTemperature, WindDirection direction, Boolean directionShowArrowLabels, PrecipitationUnit precipitationUnit, DistanceUnit distanceUnit, Boolean showNightHours, Long alertsMutedUntil, Boolean weatherWarningEnabled) {
        this.cloudCover = cloudCover;
        this.windSpeedUnit = windSpeedUnit;
        this.temperatureUnit = temperatureUnit;
        this.waveHeightUnit = waveHeightUnit;
        this.airPressureUnit = airPressureUnit;
        this.enableFeelsLikeTemperature = enableFeelsLikeTemperature;
        this.direction = direction;
        this.directionShowArrowLabels = directionShowArrowLabels;
        this.precipitationUnit = precipitationUnit;
        this.distanceUnit = distanceUnit;
        this.showNightHours = showNightHours;
        this.alertsMutedUntil = alertsMutedUntil;
        this.weatherWarningEnabled = weatherWarningEnabled;
    }

    public final CloudCover getCloudCover() {
        return this.cloudCover;
    }

    public final SpeedUnit getWindSpeedUnit() {
        return this.windSpeedUnit;
    }

    public final TemperatureUnit getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public final HeightUnit getWaveHeightUnit() {
        return this.waveHeightUnit;
    }

    public final AirPressureUnit getAirPressureUnit() {
        return this.airPressureUnit;
    }

    public final Boolean getEnableFeelsLikeTemperature() {
        return this.enableFeelsLikeTemperature;
    }

    public final WindDirection getDirection() {
        return this.direction;
    }

    public final Boolean getDirectionShowArrowLabels() {
        return this.directionShowArrowLabels;
    }

    public final PrecipitationUnit getPrecipitationUnit() {
        return this.precipitationUnit;
    }

    public final DistanceUnit getDistanceUnit() {
        return this.distanceUnit;
    }

    public final Boolean getShowNightHours() {
        return this.showNightHours;
    }

    public final Long getAlertsMutedUntil() {
        return this.alertsMutedUntil;
    }

    public final Boolean getWeatherWarningEnabled() {
        return this.weatherWarningEnabled;
    }

    /**
     * Positional accessor returning the same reference as getCloudCover.
     */
    public final CloudCover component1() {
        return this.cloudCover;
    }

    /**
     * Unit fields are compared with != (identity). The boxed Boolean and Long fields go through
     * Intrinsics.areEqual instead, since equal boxed values need not be the same object.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference short-circuits before any field is read.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(other instanceof SettingsSyncData)) {
            return false;
        }
        SettingsSyncData that = (SettingsSyncData) other;
        // Fields are checked in declaration order and the first mismatch returns false, so later
        // fields are not read.
        if (this.cloudCover != that.cloudCover) {
            return false;
        }
        if (this.windSpeedUnit != that.windSpeedUnit) {
            return false;
        }
        if (this.temperatureUnit != that.temperatureUnit) {
            return false;
        }
        if (this.waveHeightUnit != that.waveHeightUnit) {
            return false;
        }
        if (this.airPressureUnit != that.airPressureUnit) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so two distinct Boolean objects holding true match here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.enableFeelsLikeTemperature, that.enableFeelsLikeTemperature)) {
            return false;
        }
        if (this.direction != that.direction) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.directionShowArrowLabels, that.directionShowArrowLabels)) {
            return false;
        }
        if (this.precipitationUnit != that.precipitationUnit) {
            return false;
        }
        if (this.distanceUnit != that.distanceUnit) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.showNightHours, that.showNightHours)) {
            return false;
        }
        // A null mute time and a mute time of 0L are not equal, because areEqual returns false
        // when only one side is null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.alertsMutedUntil, that.alertsMutedUntil)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.weatherWarningEnabled, that.weatherWarningEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over all thirteen fields in declaration order, with null
        // counting as 0. A fully null object hashes to 0. One whose only non-null field is
        // weatherWarningEnabled = Boolean.TRUE hashes to 1231. A hash h in cloudCover alone ends
        // up as h * 31^12, wrapping silently on int overflow.
        CloudCover it = this.cloudCover;
        int hashCode = it == null ? 0 : it.hashCode();
        int hashCode2 = hashCode * 31;
        SpeedUnit it2 = this.windSpeedUnit;
        int hashCode3 = (hashCode2 + (it2 == null ? 0 : it2.hashCode())) * 31;
        TemperatureUnit it3 = this.temperatureUnit;
        int hashCode4 = (hashCode3 + (it3 == null ? 0 : it3.hashCode())) * 31;
        HeightUnit it4 = this.waveHeightUnit;
        int hashCode5 = (hashCode4 + (it4 == null ? 0 : it4.hashCode())) * 31;
        AirPressureUnit it5 = this.airPressureUnit;
        int hashCode6 = (hashCode5 + (it5 == null ? 0 : it5.hashCode())) * 31;
        Boolean it6 = this.enableFeelsLikeTemperature;
        int hashCode7 = (hashCode6 + (it6 == null ? 0 : it6.hashCode())) * 31;
        WindDirection it7 = this.direction;
        int hashCode8 = (hashCode7 + (it7 == null ? 0 : it7.hashCode())) * 31;
        Boolean it8 = this.directionShowArrowLabels;
        int hashCode9 = (hashCode8 + (it8 == null ? 0 : it8.hashCode())) * 31;
        PrecipitationUnit it9 = this.precipitationUnit;
        int hashCode10 = (hashCode9 + (it9 == null ? 0 : it9.hashCode())) * 31;
        DistanceUnit it10 = this.distanceUnit;
        int hashCode11 = (hashCode10 + (it10 == null ? 0 : it10.hashCode())) * 31;
        Boolean it11 = this.showNightHours;
        int hashCode12 = (hashCode11 + (it11 == null ? 0 : it11.hashCode())) * 31;
        Long it12 = this.alertsMutedUntil;
        int hashCode13 = (hashCode12 + (it12 == null ? 0 : it12.hashCode())) * 31;
        Boolean it13 = this.weatherWarningEnabled;
        // The last field is added without a trailing multiply, which is why the first field is
        // scaled by 31^12 rather than 31^13.
        return hashCode13 + (it13 != null ? it13.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String concatenation prints null fields as the text null, e.g.
        // SettingsSyncData(cloudCover=null, ..., weatherWarningEnabled=true); unit fields appear
        // through their own toString.
        return "SettingsSyncData(cloudCover=" + this.cloudCover + ", windSpeedUnit=" + this.windSpeedUnit + ", temperatureUnit=" + this.temperatureUnit + ", waveHeightUnit=" + this.waveHeightUnit + ", airPressureUnit=" + this.airPressureUnit + ", enableFeelsLikeTemperature=" + this.enableFeelsLikeTemperature + ", direction=" + this.direction + ", directionShowArrowLabels=" + this.directionShowArrowLabels + ", precipitationUnit=" + this.precipitationUnit + ", distanceUnit=" + this.distanceUnit + ", showNightHours=" + this.showNightHours + ", alertsMutedUntil=" + this.alertsMutedUntil + ", weatherWarningEnabled=" + this.weatherWarningEnabled + ')';
    }
}
