/*
 * Holds which picker is shown, with an optional map marker and an optional coordinate, as an
 * immutable value whose equality and hash cover all three fields. getDisabled returns one shared
 * instance with NO_PICKER and both optional fields null.
 */
package com.galtevia.spot.map.data;

import com.google.android.gms.maps.model.LatLng;
import com.galtevia.data.MapMarker;
import com.galtevia.forecast.map.data.PickerType;

import unnamed.ArgumentChecks;
import unnamed.PickerStateCompanion;

public final class PickerState {

    public static final PickerStateCompanion Companion = new PickerStateCompanion();
    public static final int $stable = 8;

    /**
     * Built once when the class loads; every getDisabled call returns this same object.
     */
    private static final PickerState disabled = new PickerState(PickerType.NO_PICKER, null, null);

    private final LatLng latLng;

    private final MapMarker mapMarker;

    private final PickerType pickerType;

    public PickerState(PickerType pickerType, MapMarker mapMarker, LatLng latLng) {
        this.pickerType = pickerType;
        this.mapMarker = mapMarker;
        this.latLng = latLng;
    }

    public static final PickerState getDisabled() {
        return disabled;
    }

    /**
     * Returns the same field as getPickerType.
     */
    public final PickerType component1() {
        return this.pickerType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickerState)) {
            return false;
        }
        PickerState pickerState = (PickerState) obj;
        // The picker type is compared by reference, while the marker and coordinate go through
        // ArgumentChecks.areEqual.
        if (this.pickerType != pickerState.pickerType || !ArgumentChecks.areEqual(this.mapMarker, pickerState.mapMarker)) {
            return false;
        }
        LatLng latLng = this.latLng;
        LatLng latLng2 = pickerState.latLng;
        return ArgumentChecks.areEqual(latLng, latLng2);
    }

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final MapMarker getMapMarker() {
        return this.mapMarker;
    }

    public final PickerType getPickerType() {
        return this.pickerType;
    }

    @Override
    public final int hashCode() {
        // Computed as (type * 31 + marker) * 31 + coordinate, where a null marker or coordinate
        // counts as 0. The type's hashCode is called without a null check, so a null type throws
        // NullPointerException here.
        int hashCode = this.pickerType.hashCode() * 31;
        MapMarker mapMarker = this.mapMarker;
        int hashCode2 = mapMarker == null ? 0 : mapMarker.hashCode();
        LatLng latLng = this.latLng;
        return ((hashCode + hashCode2) * 31) + (latLng != null ? latLng.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PickerState(pickerType=" + this.pickerType + ", mapMarker=" + this.mapMarker + ", latLng=" + this.latLng + ")";
    }
}
