package unnamed;

/**
 * The distance groups of the webcams list, nearest first; radius is the group's outer bound in km
 * (the last group reaches to the edge of the webcams search, WebcamsService.RADIUS_KM).
 */
public enum DistanceRange {
    One(1.0f),
    Two(2.0f),
    Ten(10.0f),
    TwentyFive(25.0f),
    Rest((float) WebcamsService.RADIUS_KM);

    public final float radius;

    DistanceRange(float radius) {
        this.radius = radius;
    }
}
