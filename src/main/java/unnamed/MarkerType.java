package unnamed;

import com.galtevia.data.MapMarkerType;

/** The map marker types the marker painters tell apart (MapMarker.getType()). */
public final class MarkerType {
    public static final MapMarkerType WEBCAM = MapMarkerType.WEBCAM;
    public static final MapMarkerType REPORT = MapMarkerType.REPORT;
    public static final MapMarkerType CLUSTER = MapMarkerType.CLUSTER;
    public static final MapMarkerType WEATHERSTATION = MapMarkerType.WEATHERSTATION;

    private MarkerType() {
    }
}
