package unnamed;

/** Stand-in for the ads SDK's label and value of an ad's reward (an SDK internal; the SDK is not in the build). */
public final class AdValueInfo {
    public final String label;
    public final String value;

    public AdValueInfo(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
