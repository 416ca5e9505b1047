package unnamed;

/** Stand-in for the ads SDK's request metadata: the ad unit the session loads for. */
public final class AdMetadata {
    public final String adUnitId;

    public AdMetadata(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
