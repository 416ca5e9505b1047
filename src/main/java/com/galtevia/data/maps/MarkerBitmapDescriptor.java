/*
 * Holds a map marker's bitmap, the point within it treated as the marker's center, and a list of
 * clipping rectangles, with value equality over all four fields. The fields are final and are only
 * read back through the getters and the equals, hashCode and toString methods.
 */
package com.galtevia.data.maps;

import android.graphics.RectF;

import java.util.List;

import com.google.android.gms.maps.model.BitmapDescriptor;
import unnamed.HashUtils;

/**
 * Contains a bitmap descriptor, a set of clipping rectangles, and the
 * coordinates of the point that is considered the center of the marker.
 */
public final class MarkerBitmapDescriptor {

    public static final int $stable = 8;

    private final BitmapDescriptor bitmapDescriptor;
    private final float uCenter;
    private final float vCenter;
    private final List<RectF> clippingRects;

    /**
     * Only clippingRects is null-checked: getClass() throws NullPointerException when it is null.
     * The list is kept by reference, so later changes the caller makes to it show through
     * getClippingRects and equality.
     */
    public MarkerBitmapDescriptor(BitmapDescriptor bitmapDescriptor, float uCenter, float vCenter, List clippingRects) {
        clippingRects.getClass();
        this.bitmapDescriptor = bitmapDescriptor;
        this.uCenter = uCenter;
        this.vCenter = vCenter;
        this.clippingRects = clippingRects;
    }

    public final BitmapDescriptor getBitmapDescriptor() {
        return this.bitmapDescriptor;
    }

    public final List getClippingRects() {
        return this.clippingRects;
    }

    public final float getUCenter() {
        return this.uCenter;
    }

    /**
     * Returns the same field as getBitmapDescriptor.
     */
    public final BitmapDescriptor component1() {
        return this.bitmapDescriptor;
    }

    public final float getVCenter() {
        return this.vCenter;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        MarkerBitmapDescriptor markerBitmapDescriptor;
        if (this == other) {
            return true;
        }
        // Float.compare is used rather than ==, so a NaN center equals another NaN center, while
        // 0.0f and -0.0f count as different. The lists are compared with List.equals, which checks
        // them element by element.
        if (!(other instanceof MarkerBitmapDescriptor) || !kotlin.jvm.internal.Intrinsics.areEqual(this.bitmapDescriptor, (markerBitmapDescriptor = (MarkerBitmapDescriptor) other).bitmapDescriptor) || Float.compare(this.uCenter, markerBitmapDescriptor.uCenter) != 0 || Float.compare(this.vCenter, markerBitmapDescriptor.vCenter) != 0 || !kotlin.jvm.internal.Intrinsics.areEqual(this.clippingRects, markerBitmapDescriptor.clippingRects)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Covers the same fields as equals: the bitmap's hash times 31 is folded with uCenter and
        // then vCenter through HashUtils.hash, and the list's hash is added last.
        return this.clippingRects.hashCode() + HashUtils.hash(HashUtils.hash(this.bitmapDescriptor.hashCode() * 31, this.uCenter, 31), this.vCenter, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        BitmapDescriptor bitmapDescriptor = this.bitmapDescriptor;
        float uCenter = this.uCenter;
        float vCenter = this.vCenter;
        List clippingRects = this.clippingRects;
        StringBuilder sb = new StringBuilder("MarkerBitmapDescriptor(bitmapDescriptor=");
        sb.append(bitmapDescriptor);
        sb.append(", uCenter=");
        sb.append(uCenter);
        sb.append(", vCenter=");
        sb.append(vCenter);
        sb.append(", clippingRects=");
        sb.append(clippingRects);
        sb.append(")");
        return sb.toString();
    }
}
