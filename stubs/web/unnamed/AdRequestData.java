package unnamed;

/** Stands in for the ads SDK's ad request data; timestamp is when the request was made. */
public class AdRequestData {
    public long timestamp;
}
