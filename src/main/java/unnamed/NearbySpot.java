package unnamed;

import com.galtevia.data.Spot;

/**
 * A spot near a position, with its distance (km) and bearing (degrees) from there.
 */
public final class NearbySpot {
    public final int direction;
    public final double distance;
    public final Spot spot;

    public NearbySpot(int direction, double distance, Spot spot) {
        this.direction = direction;
        this.distance = distance;
        this.spot = spot;
    }
}
