/*
 * Axis-aligned latitude/longitude rectangle given by its south-west and north-east corners.
 * containsPoint and containsBox use plain inclusive numeric comparisons on lat and lng, and
 * equality and hashing use both corners.
 */
package com.galtevia.data;

import unnamed.BoundingBoxCompanion;
import unnamed.GeoCoordinate;
import unnamed.ArgumentChecks;

public final class BoundingBox {
    public static final int $stable = 0;
    public static final BoundingBoxCompanion Companion = new BoundingBoxCompanion();
    private final GeoCoordinate ne;
    private final GeoCoordinate sw;

    /**
     * Arguments come south-west first, and both are null-checked through getClass.
     */
    public BoundingBox(GeoCoordinate southWest, GeoCoordinate northEast) {
        southWest.getClass();
        northEast.getClass();
        this.sw = southWest;
        this.ne = northEast;
    }

    // True if the given box encloses this one
    public final boolean containsBox(BoundingBox other) {
        // A null other gives false, and edges are inclusive, so a box encloses itself. For
        // example, with this box sw(1, 1) ne(2, 2) and other sw(0, 0) ne(3, 3), the call returns
        // true, and the reverse returns false.
        if (other != null) {
            GeoCoordinate latLng = other.sw;
            double swPoint1 = this.sw.lat;
            double swPoint2 = latLng.lat;
            boolean containsLatSW = swPoint2 <= swPoint1;

            if (containsLatSW) {
                GeoCoordinate otherSW = other.sw;
                double neLong = otherSW.lng;
                double swLong = this.sw.lng;

                boolean b = neLong <= swLong;
                if (b) {
                    GeoCoordinate otherNE = other.ne;
                    double neLong2 = otherNE.lat;
                    double otherNELat = this.ne.lat;

                    boolean containsNELat = neLong2 >= otherNELat;

                    if (containsNELat) {
                        GeoCoordinate otherNE2 = other.ne;
                        double latSWpart2 = otherNE2.lng;
                        double latSWpart3 = this.ne.lng;

                        return latSWpart2 >= latSWpart3;
                    }
                }
            }
        }

        return false;
    }

	public final GeoCoordinate getNe() {
		return this.ne;
	}

	public final GeoCoordinate getSw() {
		return this.sw;
	}

	public final GeoCoordinate component1() {
		return this.sw;
	}

	/**
	 * True only when the corners compare equal through areEqual, which is a box of zero size.
	 */
	public final boolean isPoint() {
		boolean outPoint = false;
		if (ArgumentChecks.areEqual(this.sw, this.ne)) {
			outPoint = true;
		}
		return outPoint;
	}

	public final boolean containsPoint(GeoCoordinate latLng) {
		// A null point gives false. For box sw(0, 0) ne(10, 10), the point (10, 5) lies on the
		// edge and counts as inside, while (10.1, 5) does not.
		if (latLng != null) {
			double pointLatSW = latLng.lat;
			double swLat = this.sw.lat;
			boolean containsLatSW = pointLatSW >= swLat;
			if (containsLatSW) {
				double pointLatNE = latLng.lat;
				double neLat = this.ne.lat;
				boolean b = pointLatNE <= neLat;
				if (b) {
					double pointLongSW = latLng.lng;
					double swLong = this.sw.lng;
					boolean containsLongSW = pointLongSW >= swLong;
					if (containsLongSW) {
						double pointLongNE = latLng.lng;
						double neLong = this.ne.lng;
						return pointLongNE <= neLong;
					}
				}
			}
		}
		return false;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BoundingBox)) {
			return false;
		}
		BoundingBox boundingBox = (BoundingBox) obj;
		if (!ArgumentChecks.areEqual(this.sw, boundingBox.sw)) {
			return false;
		}
		if (!ArgumentChecks.areEqual(this.ne, boundingBox.ne)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Computes sw * 31 + ne, in line with equals comparing both corners.
		return this.ne.hashCode() + (this.sw.hashCode() * 31);
	}

	public final String toString() {
		GeoCoordinate latLng = this.sw;
		GeoCoordinate latLng2 = this.ne;
		StringBuilder sb = new StringBuilder("BoundingBox(sw=");
		sb.append(latLng);
		sb.append(", ne=");
		sb.append(latLng2);
		sb.append(")");
		return sb.toString();
	}
}
