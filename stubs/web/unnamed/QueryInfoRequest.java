package unnamed;

/** Stands in for the ads SDK's query-info request: ad unit, format, extras and the ad request. */
public class QueryInfoRequest {
    public final String adUnitId;
    public final String format;
    public final Object extras;
    public final AdRequestParcel request;

    public QueryInfoRequest(String adUnitId, String format, Object extras, AdRequestParcel request) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.extras = extras;
        this.request = request;
    }
}
