package unnamed;

/**
 * The current conditions of several spots, read through the cache: ConfigurableHolder (kind 8)
 * emits what is cached and then what {@link #api} fetches for the ids still missing.
 */
public class SpotClient {
    /** Fetches the current conditions of spots by their ids. */
    public final SpotConditionsApi api;

    public SpotClient(SpotConditionsApi api) {
        this.api = api;
    }
}
