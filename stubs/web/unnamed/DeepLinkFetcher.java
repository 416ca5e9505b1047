package unnamed;

/** Stands in for the measurement SDK's internal fetcher of the deferred deep link (its answer goes to onNetworkResponse). */
public class DeepLinkFetcher extends ServiceComponent {
    public DeepLinkFetcher(MeasurementService service) {
        super(service);
    }
}
