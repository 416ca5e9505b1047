package unnamed;

/**
 * The current conditions of several spots, read through the cache: ConfigurableHolder (kind 8)
 * emits what is cached and then what {@link #api} fetches for the ids still missing; DispatchHolder
 * (kind 9) writes what was fetched to {@link #store}.
 */
public class SpotClient {
    /** The backend's current conditions (CurrentConditionsRepository). */
    public final CurrentConditionsSource api;

    /** Where fetched conditions are kept, each under prefixedKey(spot id) (DispatchHolder kind 9). */
    public PreferenceStore store;

    public SpotClient(CurrentConditionsSource api) {
        this.api = api;
    }

    /** The key a spot's current conditions are kept under in store. */
    public static String prefixedKey(String spotId) {
        return "current_conditions_" + spotId;
    }
}
