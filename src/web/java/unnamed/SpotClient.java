package unnamed;

/**
 * The current conditions of several spots, read through the cache: ConfigurableHolder (kind 8)
 * emits what is cached and then what {@link #api} fetches for the ids still missing.
 */
public class SpotClient {
    /** The backend's current conditions (CurrentConditionsRepository). */
    public final CurrentConditionsSource api;

    public SpotClient(CurrentConditionsSource api) {
        this.api = api;
    }
}
