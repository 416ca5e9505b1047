/*
 * Immutable value pairing a map marker with the props it was built from and the clipping rects
 * that computeVisibleMarkers offsets to the marker's screen point; equality and hashing cover all
 * three fields.
 */
package com.galtevia.map.marker;

import android.graphics.RectF;

import com.google.android.gms.maps.model.Marker;

import java.util.List;

import unnamed.ArgumentChecks;

public final class MarkerInfo {
    private final List<RectF> clippingRects;
    private final MapMarkerProps mapMarkerProps;
    private final Marker marker;

    public MarkerInfo(Marker marker, MapMarkerProps markerProps, List clippingRects) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // set, so every field is non-null.
        marker.getClass();
        markerProps.getClass();
        clippingRects.getClass();
        this.marker = marker;
        this.mapMarkerProps = markerProps;
        this.clippingRects = clippingRects;
    }

    public final List getClippingRects() {
        // The list is returned as stored, not copied.
        return this.clippingRects;
    }

    public final MapMarkerProps getMapMarkerProps() {
        return this.mapMarkerProps;
    }

    public final Marker getMarker() {
        return this.marker;
    }

    public final Marker component1() {
        return this.marker;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof MarkerInfo)) {
            return false;
        }
        MarkerInfo other = (MarkerInfo) object;
        // Compares marker, then props, then rects, stopping at the first difference.
        if (!ArgumentChecks.areEqual(this.marker, other.marker)) {
            return false;
        } else if (!ArgumentChecks.areEqual(this.mapMarkerProps, other.mapMarkerProps)) {
            return false;
        } else {
            if (!ArgumentChecks.areEqual(this.clippingRects, other.clippingRects)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes (marker * 31 + props) * 31 + rects; for example, hashes 1, 2 and 3 give (31 +
        // 2) * 31 + 3 = 1026.
        return ((this.mapMarkerProps.hashCode() + (this.marker.hashCode() * 31)) * 31)
                + this.clippingRects.hashCode();
    }

    @Override
    public final String toString() {
        return "MarkerInfo(marker=" + this.marker + ", mapMarkerProps=" + this.mapMarkerProps
                + ", clippingRects=" + this.clippingRects + ')';
    }
}
