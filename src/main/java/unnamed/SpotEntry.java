package unnamed;

import com.galtevia.data.Spot;

/**
 * One entry of the nearby-spots answer (v2/nearby/spots): the spot with its distance ("d") and
 * bearing ("dir") from the requested position. spot is replaced once the full spot is loaded.
 */
public final class SpotEntry {
    public final String spotId;
    public Spot spot;
    public final double distance;
    public final int direction;

    public SpotEntry(Spot spot, double distance, int direction) {
        this.spotId = spot.getSpotId();
        this.spot = spot;
        this.distance = distance;
        this.direction = direction;
    }
}
