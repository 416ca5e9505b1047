package unnamed;

/** A latitude/longitude pair in degrees, filled in place (the heatmap renderer reuses one per tile). */
public final class GeoPoint {
    public double latitude;
    public double longitude;
}
