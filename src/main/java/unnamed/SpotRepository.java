package unnamed;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Spots by their ids, as ApiResult streams: one spot (fetch), several as a map of spot id to spot
 * (fetchAll), and one spot from what the source has already loaded (fetchCached).
 * SpotCacheRepository puts the app's JSON cache in front of another SpotRepository.
 */
public interface SpotRepository extends SpotFetcher {
    Observable fetchAll(List spotIds);

    Observable fetchCached(String spotId);
}
