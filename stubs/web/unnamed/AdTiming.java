package unnamed;

/** Stand-in for the ads SDK's request timing: when the request started. */
public final class AdTiming {
    public final long startMillis;

    public AdTiming(long startMillis) {
        this.startMillis = startMillis;
    }
}
