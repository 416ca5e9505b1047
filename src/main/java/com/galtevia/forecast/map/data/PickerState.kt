/*
 * Bundles which picker mode is active with its marker or position; the companion builds the three
 * modes.
 */
package com.galtevia.forecast.map.data

import com.google.android.gms.maps.model.LatLng
import com.galtevia.data.MapMarker

data class PickerState(
    val pickerType: PickerType,
    val mapMarker: MapMarker?,
    val latLng: LatLng?
) {
    companion object {

        fun spotPicker(mapMarker: MapMarker) =
            PickerState(PickerType.SPOT_PICKER, mapMarker, null)

        fun randomPicker(latLng: LatLng?) = PickerState(PickerType.RANDOM_PICKER, null, latLng)

        /**
         * Shared instance in which both the marker and the position are null.
         */
        val disabled = PickerState(PickerType.NO_PICKER, null, null)
    }
}
