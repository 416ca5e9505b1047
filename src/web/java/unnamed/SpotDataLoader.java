package unnamed;

import com.galtevia.api.SpotSearchApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads a spot by its id (an ApiResult of Spot) through the spot API. The source says who asks;
 * the spot API answers all of them alike.
 */
public final class SpotDataLoader {
    private final SpotSearchApi spotApi;

    public SpotDataLoader(SpotSearchApi spotApi) {
        this.spotApi = spotApi;
    }

    public Observable load(String spotId, RequestSource source) {
        return spotApi.loadSpot(spotId);
    }
}
