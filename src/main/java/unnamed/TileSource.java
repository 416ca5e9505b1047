package unnamed;

import app.map.controller.ForecastTileProvider;
import app.map.controller.LayerRequest;

/** Where the forecast overlay's data tiles come from: the app's API client (the server's tile URLs). */
public final class TileSource {
    private final ApiClient apiClient;

    public TileSource(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** A renderer of the tiles of one model run, parameter and forecast time. */
    public ForecastTileProvider providerFor(LayerRequest request) {
        return new ForecastTileProvider(request, apiClient);
    }
}
