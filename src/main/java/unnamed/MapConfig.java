package unnamed;

import com.galtevia.app.GalteviaApplication;

/**
 * The services the map's overlay view model loads with: the API client and the converter that reads
 * the server's model runs (the forecast models' runs and their time steps) into NorteVioV3Metadata.
 */
public final class MapConfig {
    public final ApiClient apiClient;
    public final ResponseConverter converter;

    public MapConfig(ApiClient apiClient, ResponseConverter converter) {
        this.apiClient = apiClient;
        this.converter = converter;
    }

    /** The app's API client, with the model-run reader (ResponseParser's kind 4) of the built map. */
    public static MapConfig of(GalteviaApplication application) {
        return new MapConfig(application.component.apiClient.get(), new ResponseParser((byte) 4));
    }
}
