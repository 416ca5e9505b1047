/*
 * Immutable pair of float coordinates with value equality; toString labels it PointF.
 */
package com.galtevia.map.marker;

public final class FloatPoint {
  public final float x;
  public final float y;

  public FloatPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof FloatPoint)) {
      return false;
    } else {
      FloatPoint other = (FloatPoint) obj;
      // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches
      // Float.hashCode in hashCode.
      if (Float.compare(this.x, other.x) != 0) {
        return false;
      } else {
        return Float.compare(this.y, other.y) == 0;
      }
    }
  }

  public int hashCode() {
    int result = Float.hashCode(this.x);
    return result * 31 + Float.hashCode(this.y);
  }

  public String toString() {
    return "PointF(x=" + this.x + ", y=" + this.y + ')';
  }
}
