/*
 * Immutable snapshot of a map camera: where it is now and where it last came to rest.
 * isAtLastIdlePosition compares the two by target and zoom. withActualCameraPosition returns a new
 * snapshot with a new current position and the same idle position, so callers replace the whole
 * object on each camera move rather than changing it.
 */
package com.galtevia.map.data;

import com.google.android.gms.maps.model.CameraPosition;

import unnamed.ArgumentChecks;

public final class MapMovingState {
    public static final int $stable = 8;
    private final CameraPosition actualCameraPosition;
    private final CameraPosition lastIdleCameraPosition;

    public MapMovingState(CameraPosition actualCameraPosition, CameraPosition lastIdleCameraPosition) {
        this.actualCameraPosition = actualCameraPosition;
        this.lastIdleCameraPosition = lastIdleCameraPosition;
    }

    public final CameraPosition component1() {
        return this.actualCameraPosition;
    }

    public final CameraPosition getActualCameraPosition() {
        return this.actualCameraPosition;
    }

    /**
     * Returns true whenever no comparison is possible, because moved stays false if either
     * position is null. Example: equal targets with zooms 10 and 12 set moved to true, so the
     * result is false; equal targets and equal zooms give true.
     */
    public final boolean isAtLastIdlePosition() {
        // The camera counts as moved when its target or zoom differs from the last idle position.
        boolean moved;
        CameraPosition actual;
        CameraPosition lastIdle = this.lastIdleCameraPosition;
        if (lastIdle == null || (actual = this.actualCameraPosition) == null || ArgumentChecks.areEqual(lastIdle.target, actual.target)) {
            // The fields are read again because actual is only assigned when the first test of the
            // condition passes, so it is unset when lastIdle is null.
            CameraPosition lastIdleForZoom = this.lastIdleCameraPosition;
            CameraPosition actualForZoom = this.actualCameraPosition;
            // Zoom uses exact float inequality, so any zoom change, however small, counts as a
            // move.
            moved = lastIdleForZoom != null && actualForZoom != null && lastIdleForZoom.zoom != actualForZoom.zoom;
        } else {
            moved = true;
        }
        if (moved) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapMovingState)) {
            return false;
        }
        MapMovingState mapMovingState = (MapMovingState) obj;
        if (!ArgumentChecks.areEqual(this.actualCameraPosition, mapMovingState.actualCameraPosition)) {
            return false;
        }
        return ArgumentChecks.areEqual(this.lastIdleCameraPosition, mapMovingState.lastIdleCameraPosition);
    }

    @Override
    public final int hashCode() {
        CameraPosition actualCameraPosition = this.actualCameraPosition;
        // A null position hashes as 0, and the result is actual * 31 + lastIdle.
        int result = (actualCameraPosition == null ? 0 : actualCameraPosition.hashCode()) * 31;
        CameraPosition lastIdleCameraPosition = this.lastIdleCameraPosition;
        return result + (lastIdleCameraPosition != null ? lastIdleCameraPosition.hashCode() : 0);
    }

    public final MapMovingState withActualCameraPosition(CameraPosition cameraPosition) {
        return new MapMovingState(cameraPosition, this.lastIdleCameraPosition);
    }

    @Override
    public final String toString() {
        CameraPosition actualCameraPosition = this.actualCameraPosition;
        CameraPosition lastIdleCameraPosition = this.lastIdleCameraPosition;
        StringBuilder builder = new StringBuilder("MapMovingState(actualCameraPosition=");
        builder.append(actualCameraPosition);
        builder.append(", lastIdleCameraPosition=");
        builder.append(lastIdleCameraPosition);
        builder.append(")");
        return builder.toString();
    }
}
