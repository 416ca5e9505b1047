package unnamed;

import com.galtevia.data.ApiResult;

/**
 * The state of the spot page's nearby-spots list: whether it is still loading, and the result
 * (its data the nearest available spots). Not the map's com.galtevia.map.marker.MarkerManager.
 */
public final class MarkerManager {
    public final boolean isLoading;
    public final ApiResult result;

    public MarkerManager(boolean isLoading, ApiResult result) {
        this.isLoading = isLoading;
        this.result = result;
    }
}
