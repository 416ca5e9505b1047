/*
 * Value holding a rendered marker bitmap, its anchor as fractions of the bitmap size, and a list
 * of clipping rects; equality and hashing cover all four fields.
 */
package com.galtevia.map.marker;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArgumentChecks;
import unnamed.HashUtils;

public final class ReportBitmapResult {
    private final Bitmap bitmap;
    private final List<RectF> rects;
    private final float uCenter;
    private final float vCenter;

    public ReportBitmapResult(Bitmap bitmap, float uCenter, float vCenter, ArrayList rects) {
        // The rects list is kept as passed, not copied.
        this.bitmap = bitmap;
        this.uCenter = uCenter;
        this.vCenter = vCenter;
        this.rects = rects;
    }

    /**
     * A result without clipping rects.
     */
    public ReportBitmapResult(Bitmap bitmap, float uCenter, float vCenter) {
        // Starts with a new, empty, mutable list.
        this(bitmap, uCenter, vCenter, new ArrayList());
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final List getRects() {
        return this.rects;
    }

    public final float getUCenter() {
        // Returns the same field as getAnchorX.
        return this.uCenter;
    }

    /** The marker anchor's x as a fraction of the bitmap width (uCenter). */
    public final float getAnchorX() {
        return this.uCenter;
    }

    /** The marker anchor's y as a fraction of the bitmap height (vCenter). */
    public final float getAnchorY() {
        return this.vCenter;
    }

    public final Bitmap component1() {
        // Returns bitmap, the same as getBitmap.
        return this.bitmap;
    }

    public final float getVCenter() {
        // Returns the same field as getAnchorY.
        return this.vCenter;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ReportBitmapResult)) {
            return false;
        }
        ReportBitmapResult other = (ReportBitmapResult) object;
        if (!ArgumentChecks.areEqual(this.bitmap, other.bitmap)) {
            return false;
        } else if (Float.compare(this.uCenter, other.uCenter) != 0) {
            return false;
        } else if (Float.compare(this.vCenter, other.vCenter) != 0) {
            return false;
        } else {
            if (!ArgumentChecks.areEqual(this.rects, other.rects)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from bitmap * 31, folds in uCenter and then vCenter with multiplier 31 through
        // HashUtils.combine, and adds the rects hash last.
        return HashUtils.combine(HashUtils.combine(this.bitmap.hashCode() * 31, this.uCenter, 31), this.vCenter, 31)
                + this.rects.hashCode();
    }

    @Override
    public final String toString() {
        return "ReportBitmapResult(bitmap=" + this.bitmap + ", uCenter=" + this.uCenter
                + ", vCenter=" + this.vCenter + ", rects=" + this.rects + ')';
    }
}
