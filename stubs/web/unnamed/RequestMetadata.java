package unnamed;

/**
 * Stand-in for the ads SDK's settings of a full-screen ad request (an SDK internal; the SDK is not
 * in the build): the ad unit, the screen orientation, the reward's label and value, whether the
 * overlay is on and whether the ad reports to a listener.
 */
public final class RequestMetadata {
    public final String adUnitId;
    public final int orientation;
    public final AdValueInfo valueType;
    public final boolean overlayEnabled;
    private final boolean listener;

    public RequestMetadata(String adUnitId, int orientation, AdValueInfo valueType, boolean overlayEnabled, boolean listener) {
        this.adUnitId = adUnitId;
        this.orientation = orientation;
        this.valueType = valueType;
        this.overlayEnabled = overlayEnabled;
        this.listener = listener;
    }

    public boolean hasListener() {
        return listener;
    }
}
