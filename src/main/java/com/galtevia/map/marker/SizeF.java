/*
 * Immutable pair of float width and height with value-based equality, hashing and a readable
 * string form.
 */
package com.galtevia.map.marker;

public final class SizeF {
    public final float width;
    public final float height;
    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SizeF)) return false;
        SizeF sizef = (SizeF) o;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching Float.hashCode
        // so that equal sizes hash alike.
        return Float.compare(this.width, sizef.width) == 0 &&
                Float.compare(this.height, sizef.height) == 0;
    }
    @Override
    public final int hashCode() {
        int result = Float.hashCode(width);
        result = 31 * result + Float.hashCode(height);
        return result;
    }
    @Override
    public final String toString() {
        return "SizeF(width=" + width + ", height=" + height + ")";
    }
}
