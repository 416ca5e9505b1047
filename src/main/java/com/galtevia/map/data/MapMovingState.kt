/*
 * Tracks the current and last idle camera positions to tell whether the map has moved since it
 * last settled.
 */
package com.galtevia.map.data

import com.google.android.gms.maps.model.CameraPosition

/**
 * Data class that helps inspecting the camera state
 */
data class MapMovingState (
    val actualCameraPosition: CameraPosition?,
    val lastIdleCameraPosition: CameraPosition?
) {
    /**
     * Java callers see this property as isAtLastIdlePosition().
     */
    @get:JvmName("isAtLastIdlePosition")
    val isStationary: Boolean
        get () {
            // True when either position is null; otherwise false only when target or zoom differs,
            // so tilt or bearing changes alone count as stationary.
            return !(lastIdleCameraPosition != null && actualCameraPosition != null && lastIdleCameraPosition?.target != actualCameraPosition?.target
                || lastIdleCameraPosition != null && actualCameraPosition != null && lastIdleCameraPosition?.zoom != actualCameraPosition?.zoom)
        }

    /**
     * Keeps the idle position and replaces only the current one.
     */
    fun withActualCameraPosition (cameraPosition: CameraPosition?) =
        MapMovingState(cameraPosition, lastIdleCameraPosition)
}
