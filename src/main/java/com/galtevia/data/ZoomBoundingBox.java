/*
 * Pairs a BoundingBox with an integer zoom level as an immutable value. overlaps looks only at the
 * boxes, while equals and hashCode use both the box and the zoom, so two objects can overlap
 * without being equal.
 */
package com.galtevia.data;

import unnamed.ArgumentChecks;

/**
 * ZoomBoundingBox is a combination of a BoundingBox and a Zoom level.
 */
public final class ZoomBoundingBox {

    private final BoundingBox boundingBox;
    private final int zoomLevel;

    public ZoomBoundingBox(BoundingBox boundingBox, int zoomLevel) {
        this.boundingBox = boundingBox;
        this.zoomLevel = zoomLevel;
    }

    public final boolean overlaps(ZoomBoundingBox boundingBox) {
        // Delegates to containsBox on this object's box with the other object's box, and the zoom
        // levels play no part. A null argument is passed on as a null box rather than rejected
        // here.
        return this.boundingBox.containsBox(boundingBox != null ? boundingBox.boundingBox : null);
    }

    public final BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public final int getZoomLevel() {
        return this.zoomLevel;
    }
    public static final int $stable = BoundingBox.$stable;

    public final BoundingBox component1() {
        return this.boundingBox;
    }

    @Override
    public String toString() {
        return "ZoomBoundingBox(boundingBox=" + this.boundingBox + ", zoomLevel=" + this.zoomLevel + ")";
    }

    @Override
    public int hashCode() {
        // Example: with a box hash of 10 and zoom level 3 the result is 10 * 31 + 3 = 313. The box
        // must not be null, since its hashCode is called directly.
        return (this.boundingBox.hashCode() * 31) + Integer.hashCode(this.zoomLevel);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomBoundingBox)) {
            return false;
        }
        ZoomBoundingBox boundingBox = (ZoomBoundingBox) obj;
        return ArgumentChecks.areEqual(this.boundingBox, boundingBox.boundingBox) && this.zoomLevel == boundingBox.zoomLevel;
    }
}
