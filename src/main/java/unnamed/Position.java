/*
 * Holds an immutable latitude and longitude pair with value equality, longitude wrapping and
 * formatting. The three-argument constructor is the deserialization path. Bits 0 and 1 of
 * seenFields mark lat and lng as present, and if either is missing it throws through the
 * serializer's descriptor. ORIGIN is the fixed (0, 0) value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

public final class Position implements Serializable {
    public static final PositionCompanion Companion = new PositionCompanion();
    public static final Position ORIGIN = new Position(0.0d, 0.0d);
    public final double lat;
    public final double lng;

    public Position(double lat, double lng, int seenFields) {
        // Example: a seenFields of 1 gives 1 & 3 = 1, so it throws, while 7 gives 3 and passes.
        // Extra bits above the low two are ignored.
        if (3 != (seenFields & 3)) {
            SerializationErrors.throwMissingFieldException(seenFields, 3, PositionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lat = lat;
        this.lng = lng;
    }

    // Wraps the longitude into the range [-180, 180].
    public final Position normalize() {
        double d = this.lng;
        // A longitude already in range returns this same instance, so 180 stays 180 instead of
        // becoming -180.
        if (-180.0d <= d && d <= 180.0d) {
            return this;
        }
        // The double modulo handles negative remainders. For 190: (10 % 360 + 360) % 360 = 10,
        // minus 180 gives -170. For -190: -370 % 360 = -10, then 350, minus 180 gives 170.
        return new Position(this.lat, ((((d - 180.0d) % 360.0d) + 360.0d) % 360.0d) - 180.0d);
    }

    public final String formatLat() {
        // Locale.US keeps the decimal separator the same whatever the device locale is.
        return String.format(Locale.US, "", Arrays.copyOf(new Object[]{Double.valueOf(this.lat)}, 1));
    }

    public final String formatLng() {
        return String.format(Locale.US, "", Arrays.copyOf(new Object[]{Double.valueOf(this.lng)}, 1));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode.
        if (Double.compare(this.lat, position.lat) != 0) {
            return false;
        }
        return Double.compare(this.lng, position.lng) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.lng) + (Double.hashCode(this.lat) * 31);
    }

    @Override
    public final String toString() {
        return "Position(lat=" + this.lat + ", lng=" + this.lng + ")";
    }

    public Position(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
