package unnamed;

/** Stand-in for the ads SDK's app-side request of a banner load: when the load started. */
public final class RequestConfig extends AdRequestData {
    public long startTimeMillis;
}
